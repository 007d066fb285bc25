package com.tallenex.malen;

/**
 * Über diese Klasse werden die einzelnen Fenster kontrolliert
 * Es werden Information weg gespeichert und ausgelesen.
 * 
 * @version $Id$
 */

public class GUI {

	public static final int						NONE			= -1;
	public static final int						START			= 0;
	public static final int						OPTION			= 1;
	public static final int						CANVAS			= 2;

	private static int							gsCurrentWindow	= START;
	private static GUIStart						winStart;
	private static GUIOption					winOption;
	private static GUICanvas					winCanvas;
	private static GUIKeyListener				gsKeyListener;
	private static java.awt.Dimension			gsSize;

	/**
	 * Hier wird das ganze initialisiert.
	 */
	public GUI() {
		gsSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		gsKeyListener = new GUIKeyListener();
		winStart = new GUIStart();
		winOption = new GUIOption();
		winCanvas = new GUICanvas();
		GUI.setVisible(START, true);
	}

	/**
	 * Es wird die Grösse des Bildschirmes zurückgeliefert
	 * 
	 * @return gSize Dimension - Grösse des Bildschirms
	 */
	public static java.awt.Dimension getSize() {
		return gsSize;
	}

	/**
	 * LES-Get für das Objekt KeyListener, mit dem dann die Interaktion
	 * über die Tastatur möglich wird.
	 * 
	 * @return gKeyListener KeyListener - Zuhöher für Tastaturansprache
	 */
	public static java.awt.event.KeyListener getKeyListener() {
		return gsKeyListener;
	}

	/**
	 * Aktuelles Fenster auslesen.
	 * 
	 * @return gsCurrentWindow int - Anzeigenummer des aktuellen Fensters.
	 */
	public static int getCurrentWindow() {
		return gsCurrentWindow;
	}

	/**
	 * Setzen von der jeweilig gewählten Fensternummer um
	 * sie später bsp. vom KeyListener abzufragen.
	 * 
	 * @param $pCurrentWindow
	 *            int - Fensternummer von dem gewählten Fenster.
	 */
	public static void setCurrentWindow(int $pCurrentWindow) {
		GUI.gsCurrentWindow = $pCurrentWindow;
	}

	/**
	 * Kontrolle über das sichtbar Machen von Fenstern
	 * Wenn das Fenster wieder versteckt wird, so muss das "Is an der Stelle
	 * auf NONE gesetzt werden.
	 * 
	 * @param $pWindow
	 *            int - Fensternummer
	 * @param $pInfo
	 *            boolean - Sichtbarkeit des Fensters
	 */
	public static void setVisible(final int $pWindow, final boolean $pInfo) {
		switch ($pWindow) {
		case START:
			winStart.setVisible($pInfo);
			break;
		case OPTION:
			winOption.setVisible($pInfo);
			break;
		case CANVAS:
			winCanvas.setVisible($pInfo);
			break;
		default:
			System.err.println("Unknown Window(" + $pWindow + ')');
			System.exit(1);
			break;
		}
		//Fenster wurde sichtbar gemacht, also setzen als aktuell
		if ($pInfo) {
			GUI.gsCurrentWindow = $pWindow;
		}
		//Fenster wurde versteckt, also wenn setzen dann keins
		else if (GUI.gsCurrentWindow == $pWindow) {
			GUI.gsCurrentWindow = NONE;
		}
	}

}
