package com.tallenex.malen;

import com.tallenex.lib.Cursor;

/**
 * Hier wird das Malprogramm ausgeführt. Alles wird in einen Buffer gezeichnet,
 * der beim Neuzeichnen des Fensters ausgegeben wird.
 * 
 * @version $Id$
 */

public class GUICanvas extends javax.swing.JFrame implements GUIInterface {

	private static final long					serialVersionUID	= 20051026;

	protected static javax.swing.JFrame			gsInstance;
	private static java.awt.Graphics			canvas;
	private static java.awt.Color				background;
	private static java.awt.image.BufferedImage	buffer;

	/**
	 * Hier wird Das ganz fenster mit der zeichenfläche (Canvas) erzeugt.
	 * Es wird das aktuelle Fenster gesetzt damit diese
	 * Methoden überall Aufrufbar sind.
	 */
	public GUICanvas() {
		// The instance must be set before any static method runs, because refresh() depends on it.
		gsInstance = this;
		// The buffer size is fixed at GUI.getSize() when constructed. TYPE_INT_RGB has no alpha,
		// which suits the JPEG export.
		buffer = new java.awt.image.BufferedImage(GUI.getSize().width, GUI.getSize().height,
				java.awt.image.BufferedImage.TYPE_INT_RGB);
		canvas = buffer.createGraphics();
		setBackgroundColor(Variable.getColor("canvas.background"));
		canvas.setColor(GUIOption.getColor());
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		(new Cursor(this, "cursor/brush.gif")).set();
		// setUndecorated must be called before the frame becomes displayable, otherwise it throws
		// IllegalComponentStateException.
		setUndecorated(true);
		addKeyListener(new GUIKeyListener());
		final CanvasListener $pListener = new CanvasListener();
		addMouseListener($pListener);
		addMouseMotionListener($pListener);
		setLocation(0, 0);
		setSize(GUI.getSize());
	}

	/**
	 * Nach dem Ein- oder Ausblenden wird ein neues Paint angestossen,
	 * damit der Buffer immer korrekt dargestellt wird.
	 */
	public void setVisible(final boolean $pbInfo) {
		super.setVisible($pbInfo);
		// Repainting after showing ensures the buffer appears at once.
		repaint();
	}

	/**
	 * Der Buffer wird in einem Zug ins Fenster gezeichnet.
	 */
	public void paint(java.awt.Graphics space) {
		// super.paint is never called, so the buffer is the only thing shown.
		space.drawImage(buffer, 0, 0, this);
	}

	/**
	 * Durch den Buffer muss auch immer neu gesamt gezeichnet werden. Damit ist hier eine kleine Abkürzung möglich.
	 */
	public static void refresh() {
		gsInstance.repaint();
	}

	/**
	 * @return canvas - Es wird der aktuell zusehendene Canvas zurück geliefert.
	 */
	public static java.awt.Graphics getCanvas() {
		return canvas;
	}

	/**
	 * Löscht den Canvas und es wird Hintergrundfarbe gesetzt welche
	 * in der Konfiguration steht.
	 */
	public static void clear() {
		// This also resets the stored background to the configured colour.
		setBackgroundColor(Variable.getColor("canvas.background"));
	}

	/**
	 * Diese setzt die Hintergrundfarbe und füllt den Canvas damit.
	 * 
	 * @param $pColor Color - neue Hintergrundfarbe
	 */
	public static void setBackgroundColor(java.awt.Color $pColor) {
		background = $pColor;
		canvas.setColor($pColor);
		canvas.fillRect(0, 0, GUI.getSize().width, GUI.getSize().height);
	}

	/**
	 * Es wird nochmals der gleich Hinegrund gesetzt
	 * Damit kann man es nochmals drüberfahren.
	 */
	public static void setBackgroundColor() {
		canvas.setColor(background);
		canvas.fillRect(0, 0, GUI.getSize().width, GUI.getSize().height);
	}

	/**
	 * Ermittelt die Hintergrundfarbe des Canvases.
	 * 
	 * @return background - Hintergrundfarbe wird zurückgeliefert
	 */
	public static java.awt.Color getBackgroundColor() {
		return background;
	}

	/**
	 * Zeichnet ein Bild als Vorlage auf den Canvas. Vorher wird der Canvas mit der aktuellen
	 * Hintergrundfarbe gefüllt. Das Bild wird unter Beibehaltung des Seitenverhältnisses mit
	 * 25 Pixel Rand eingepasst und in der anderen Richtung zentriert.
	 * 
	 * @param $pPicture Image - Bild das als Vorlage gezeichnet wird.
	 */
	public static void setTemplate(java.awt.Image $pPicture) {
		setBackgroundColor(getBackgroundColor());
		// The image must be fully loaded, because getWidth and getHeight report -1 otherwise.
		final int $picture_x = $pPicture.getWidth(gsInstance);
		final int $picture_y = $pPicture.getHeight(gsInstance);
		int $x;
		int $y;
		int $w;
		int $h;
		// Cross-multiplying compares aspect ratios without dividing. For a 1050x850 screen
		// (1000x800 inside) and a 2000x1000 image: 1,600,000 > 1,000,000, so w=1000, h=500, x=25,
		// y=175.
		if ($picture_x * (GUI.getSize().height - 50) > $picture_y * (GUI.getSize().width - 50)) {
			$w = GUI.getSize().width - 50;
			$h = (int) (((double) $w / $picture_x) * $picture_y);
			$x = 25;
			$y = (GUI.getSize().height - $h) / 2;
		} else {
			$h = GUI.getSize().height - 50;
			$w = (int) (((double) $h / $picture_y) * $picture_x);
			$x = (GUI.getSize().width - $w) / 2;
			$y = 25;
		}
		canvas.drawImage($pPicture, $x, $y, $w, $h, gsInstance);
	}

	/**
	 * Das Bild, welches gerade auf dem Canvas steht, wird
	 * gespeichert.
	 */
	public static void save() {
		try {
			// Write failures are only printed, and the picture is not saved.
			javax.imageio.ImageIO.write(buffer, "jpg", Malen.getFile());
		} catch (java.io.IOException $pExp) {
			System.err.println("test.jpg\n" + $pExp);
		}
	}

}
