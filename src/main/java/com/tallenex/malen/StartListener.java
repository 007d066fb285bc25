package com.tallenex.malen;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

/**
 * Diese Klasse stellt den "MausListener" des Startpanels zur
 * Verf&uuml;gung, welcher die Weiterleitung in die einzelnen
 * Panels beschreibt.
 */
public class StartListener implements MouseListener {
	
	/** {@inheritDoc} */
	public void mouseClicked(MouseEvent e) {
		
		String name = ((JButton) e.getSource()).getName();
		if (name ==null|| name.length() ==0 ) return; 
		// Exit
		if ( name.equals("exit")) {
			System.exit(0);
		}
		// Canvas/Zeichenfeld
		if ( name.equals("canvas") ) {
			GUI.setVisible(GUI.CANVAS, true);
			GUI.setVisible(GUI.START, false);
		}
		// Option
		else if ( name.equals("option") ) {
			GUI.setVisible(GUI.OPTION, true);
			GUI.setVisible(GUI.START, false);
		}
	}

	/** {@inheritDoc} */
	public void mousePressed(MouseEvent e) {
	}

	/** {@inheritDoc} */
	public void mouseReleased(MouseEvent e) {
	}

	/** {@inheritDoc} */
	public void mouseEntered(MouseEvent e) {
	}
	
	/** {@inheritDoc} */
	public void mouseExited(MouseEvent e) {
	}

}
