package com.tallenex.malen;

/**
 * Listener Anschluss für das Malgerät
 * 
 * @version $Id$
 */

public class CanvasListener implements java.awt.event.MouseMotionListener, java.awt.event.MouseListener,
		java.lang.Runnable {

	private java.awt.Point		oldPoint;	//Position des vorherigen Punktes
	private java.awt.Point		newPoint;	//Position des aktuellen Punktes
	private java.awt.Point		lastPoint;	//Endpunkt der zuletzt gezeichneten Vorschau
	private boolean				pressed;	//Ob die Maustaste gedrückt
	private java.awt.Graphics2D	gGraphics;	//Aktuelles Grafics-Objekt
	private java.lang.Thread	thread;

	/**
	 * Malt wenn die Maus(linke Maustaste gedrückt) gezogen wird
	 * 
	 * @param $pMouseEvent MouseEvent - Mausattribute
	 */
	public void mouseDragged(final java.awt.event.MouseEvent $pMouseEvent) {
		// init runs on every event, so colour or brush changes take effect in the middle of a
		// stroke.
		newPoint = $pMouseEvent.getPoint();
		init();
		draw();
	}

	/**
	 * do nothing
	 * 
	 * @param $pMouseEvent MouseEvent - Mausattribute
	 */
	public void mouseMoved(final java.awt.event.MouseEvent $pMouseEvent) {
	}

	/**
	 * Malen bei einem Mausklick
	 * 
	 * @param $pMouseEvent MouseEvent - Mausattribute
	 */
	public void mouseClicked(final java.awt.event.MouseEvent $pMouseEvent) {
		// A click follows press and release. For FREE it draws a zero-length segment, which leaves
		// a round dot because of CAP_ROUND.
		newPoint = $pMouseEvent.getPoint();
		init();
		draw();
	}

	/**
	 * Merkt sich den Startpunkt; beim Spray wird sofort mit dem Malen begonnen.
	 * 
	 * @param $pMouseEvent MouseEvent - Mausattribute
	 */
	public void mousePressed(final java.awt.event.MouseEvent $pMouseEvent) {
		pressed = true;
		// Start, preview end and current point all begin at the press position, so the first
		// preview is zero-sized.
		oldPoint = lastPoint = newPoint = $pMouseEvent.getPoint();
		init();
		//Spray
		if (GUIOption.getTool() == GUIOption.SPRAY) {
			newPoint = oldPoint;
			// Spraying starts on press, so holding the button without moving still sprays.
			draw();
		}
	}

	/**
	 * Beim loslassen der Maustaste wird das Bild gezeichnet
	 * 
	 * @param $pMouseEvent MouseEvent - Mausattribute
	 */
	public void mouseReleased(java.awt.event.MouseEvent $pMouseEvent) {
		// pressed is cleared before the shape calls so they take the commit branch. Clearing it
		// also ends the spray loop in run().
		pressed = false;
		switch (GUIOption.getTool()) {
		case GUIOption.LINE: //Linie
			line();
			break;
		case GUIOption.RECTANGLE: //Viereck
		case GUIOption.RECTANGLE_FILL: //gefülltes Viereck
			rectangle();
			break;
		case GUIOption.CIRCLE: //Kreis
		case GUIOption.CIRCLE_FILL: //gefüllter Kreis
			circle();
			break;
		}
	}

	/**
	 * do nothing
	 * 
	 * @param $pMouseEvent MouseEvent - Mausattribute
	 */
	public void mouseEntered(java.awt.event.MouseEvent $pMouseEvent) {
	}

	/**
	 * do nothing
	 * 
	 * @param $pMouseEvent MouseEvent - Mausattribute
	 */
	public void mouseExited(java.awt.event.MouseEvent $pMouseEvent) {
	}

	/**
	 * Initialisieren bevor gemalt wird.
	 * Es wird das aktuelle Muslgerät aktiviert.
	 */
	private void init() {
		gGraphics = (java.awt.Graphics2D) GUICanvas.getCanvas();
		gGraphics.setColor(GUIOption.getColor());
		gGraphics.setStroke(new java.awt.BasicStroke(GUIOption.getBrushSize(), java.awt.BasicStroke.CAP_ROUND,
				java.awt.BasicStroke.JOIN_ROUND));
	}

	/**
	 * Das ist die Übersichtsmethode zum malen
	 * Je nach Option wird eine Untermethode gestartet.
	 */
	private void draw() {
		switch (GUIOption.getTool()) {
		case GUIOption.FREE: //frei
			free();
			break;
		case GUIOption.LINE: //Linie
			line();
			break;
		case GUIOption.DOT: //Punkt
			dot();
			break;
		case GUIOption.SPRAY: //Spray
			spray();
			break;
		case GUIOption.RECTANGLE: //Viereck
		case GUIOption.RECTANGLE_FILL: //gefülltes Viereck
			rectangle();
			break;
		case GUIOption.CIRCLE: //Kreis
		case GUIOption.CIRCLE_FILL: //gefüllter Kreis
			circle();
			break;
		}
		// The drawing goes into the off-screen buffer, so the window only shows it after a
		// repaint.
		GUICanvas.refresh();
	}

	/**
	 * Ganz normal malen.
	 * Jedesmal wenn eine Aktion statt gefunden hat
	 * wird die vorige Position gespeichert.
	 */
	private void free() {
		// Joining each new point to the previous one leaves no gaps when the mouse moves quickly.
		gGraphics.drawLine(oldPoint.x, oldPoint.y, newPoint.x, newPoint.y);
		oldPoint = newPoint;
	}

	/**
	 * Methode um eine Linie zu zeichnen
	 */
	private void line() {
		// XOR with the same colour twice restores the pixels. The preview at lastPoint is erased
		// here, and that must happen before lastPoint moves on.
		gGraphics.setXORMode(java.awt.Color.GRAY);
		gGraphics.drawLine(oldPoint.x, oldPoint.y, lastPoint.x, lastPoint.y);
		if (pressed) {
			lastPoint = newPoint;
		} else {
			//Als Farbe Schwarz setzen
			gGraphics.setXORMode(java.awt.Color.BLACK);
			//Zurück in den normalen Malmodus
			gGraphics.setPaintMode();
			GUICanvas.refresh();
		}
		// While the button is down this is the new XOR preview. After release it is the final line
		// in paint mode.
		gGraphics.drawLine(oldPoint.x, oldPoint.y, newPoint.x, newPoint.y);
	}

	/**
	 * Malmethode für einen einzelne Punkt.
	 * Es wird ein Ellipsoid gemalt das genau
	 * die Ausmassen der Strichstärke hatt.
	 */
	private void dot() {
		gGraphics.setStroke(new java.awt.BasicStroke(GUIOption.getBrushSize(), java.awt.BasicStroke.CAP_ROUND,
				java.awt.BasicStroke.JOIN_ROUND));
		// newPoint is the top-left corner, so the dot extends right and down from the cursor by
		// the brush size.
		gGraphics.fillOval(newPoint.x, newPoint.y, GUIOption.getBrushSize(), GUIOption.getBrushSize());
		oldPoint = newPoint;
	}

	/**
	 * Reiner Spray-Effekt.
	 */
	private void spray() {
		// Only one spray thread runs at a time. Later drags only move newPoint, which the running
		// thread reads.
		if (thread != null && thread.isAlive()) {
			return;
		}
		thread = new Thread(this);
		thread.start();
	}

	/**
	 * Erstellt ein Viereck.
	 */
	private void rectangle() {
		// The box from lastPoint is the old preview to erase, and the box from newPoint is the new
		// shape.
		int x = oldPoint.x;
		int y = oldPoint.y;
		int w = lastPoint.x - x;
		int h = lastPoint.y - y;
		int ox = oldPoint.x;
		int oy = oldPoint.y;
		int ow = newPoint.x - ox;
		int oh = newPoint.y - oy;
		// Negative sizes are turned around by moving the origin. For old (50,50) and new (20,70),
		// this gives x=20, w=30, y=50, h=20.
		if (w < 0) {
			x = lastPoint.x;
			w = oldPoint.x - x;
		}
		if (h < 0) {
			y = lastPoint.y;
			h = oldPoint.y - y;
		}
		if (ow < 0) {
			ox = newPoint.x;
			ow = oldPoint.x - ox;
		}
		if (oh < 0) {
			oy = newPoint.y;
			oh = oldPoint.y - oy;
		}
		gGraphics.setXORMode(java.awt.Color.GRAY);
		gGraphics.drawRect(x, y, w, h);
		if (pressed) {
			lastPoint = newPoint;
		} else {
			gGraphics.setXORMode(java.awt.Color.BLACK);
			gGraphics.setPaintMode();
			//gefülltes Viereck
			if (GUIOption.getTool() == GUIOption.RECTANGLE_FILL) {
				// The fill happens before the outline, so the outline stays on top.
				gGraphics.fillRect(ox, oy, ow, oh);
			}
			GUICanvas.refresh();
		}
		gGraphics.drawRect(ox, oy, ow, oh);
	}

	/**
	 * Erstellt einen Kreis
	 */
	private void circle() {
		// The same box handling as rectangle(), used as the bounding box of the oval.
		int x = oldPoint.x;
		int y = oldPoint.y;
		int w = lastPoint.x - x;
		int h = lastPoint.y - y;
		int ox = oldPoint.x;
		int oy = oldPoint.y;
		int ow = newPoint.x - ox;
		int oh = newPoint.y - oy;
		if (w < 0) {
			x = lastPoint.x;
			w = oldPoint.x - x;
		}
		if (h < 0) {
			y = lastPoint.y;
			h = oldPoint.y - y;
		}
		if (ow < 0) {
			ox = newPoint.x;
			ow = oldPoint.x - ox;
		}
		if (oh < 0) {
			oy = newPoint.y;
			oh = oldPoint.y - oy;
		}
		gGraphics.setXORMode(java.awt.Color.GRAY);
		gGraphics.drawOval(x, y, w, h);
		if (pressed) {
			lastPoint = newPoint;
		} else {
			gGraphics.setXORMode(java.awt.Color.BLACK);
			gGraphics.setPaintMode();
			//gefüllter Kreis
			if (GUIOption.getTool() == GUIOption.CIRCLE_FILL) {
				gGraphics.fillOval(ox, oy, ow, oh);
			}
			GUICanvas.refresh();
		}
		gGraphics.drawOval(ox, oy, ow, oh);
	}

	/**
	 * Spray.
	 * 1. Auffuellung eines Bereichs
	 * 2. Random zum verteilen
	 * 3. malen solange die Maustaste gedrueckt ist
	 */
	public void run() {
		final java.util.Random $pRandom = new java.util.Random();
		// Dots land in a square 10 brush sizes wide, centred on the cursor. For brush 4 the range
		// is 40, the offset is 20, and dots land from -20 to +19 around the cursor.
		final int $pRange = GUIOption.getBrushSize() * 10;
		final int $pOffset = $pRange / 2;
		int $pSleep;
		try {
			// Any failure to read or parse "tool.spray" falls back to a pause of 100 ms between
			// dots.
			$pSleep = Integer.parseInt(Variable.get("tool.spray"));
		} catch (Exception $pExp) {
			$pSleep = 100;
		}
		int x;
		int y;
		while (pressed) {
			x = $pRandom.nextInt($pRange) + newPoint.x - $pOffset;
			y = $pRandom.nextInt($pRange) + newPoint.y - $pOffset;
			gGraphics.fillOval(x, y, GUIOption.getBrushSize(), GUIOption.getBrushSize());
			oldPoint = newPoint;
			try {
				Thread.sleep($pSleep);
			} catch (InterruptedException $pExp) {
				// An interrupt ends spraying by clearing pressed.
				pressed = false;
			}
			GUICanvas.refresh();
		}
	}

}
