package com.tallenex.malen;

/**
 * Über diese Klasse wird bestimmt, welche Fenster aktiviert werden müssen.
 * 
 * @version $Id$
 */

public class GUIKeyListener implements java.awt.event.KeyListener {

	/**
	 * Nicht benötigt.
	 */
	public void keyTyped(final java.awt.event.KeyEvent $pevent) {
	}

	/**
	 * Nicht benötigt.
	 */
	public void keyPressed(final java.awt.event.KeyEvent $pPressedevent) {
	}

	/**
	 * Leertaste und Escape schalten zwischen den Fenstern um.
	 * 
	 * @param $pReleasedevent KeyEvent - Losgelassene Taste
	 */
	public void keyReleased(final java.awt.event.KeyEvent $pReleasedevent) {
		final int $pCurrent = GUI.getCurrentWindow();
		int $pNew = GUI.NONE;
		switch ($pReleasedevent.getKeyChar()) {
		// getKeyChar is used for both keys. This works for Escape because VK_ESCAPE equals its
		// character code.
		case ' ':
			$pNew = ($pCurrent == GUI.CANVAS) ? GUI.OPTION : GUI.CANVAS;
			break;
		case java.awt.event.KeyEvent.VK_ESCAPE:
			$pNew = ($pCurrent == GUI.START) ? GUI.OPTION : GUI.START;
			break;
		}
		if ($pNew != GUI.NONE) {
			// The new window is shown before the current one is hidden. Any other key leaves NONE
			// and changes nothing.
			GUI.setVisible($pNew, true);
			GUI.setVisible($pCurrent, false);
		}
	}

}
