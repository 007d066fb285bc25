package com.tallenex.lib;

/***
 * Diese Klasse dient dem Setzen eines kompletten Hintergrundes in einem Fenster.
 * Dabei kann das Bild in allen enthaltenen Bildpunkten in X, Y oder in X und Y-Richtung
 * dupliziert werden.
 * 
 * $Id$
 */

public class Background extends javax.swing.JLabel {

	/**
	 * The value doubles as the frame's layer anchor. Valid modes run from NONE to RESIZE, and
	 * setMethod ignores anything outside that range.
	 */
	private static final long serialVersionUID = 20051020;

	public static final int NONE = -1;
	public static final int X = 1;
	public static final int Y = 2;
	public static final int BOTH = 3;
	public static final int RESIZE = 4;

	private javax.swing.ImageIcon				gImage;
	private java.awt.Component					gComponent;
	private int									gMethod;
	private java.awt.Color						gColor;
	private int									gX;
	private int									gY;

	/**
	 * Lädt ein ImageIcon hohlt alle Informationen ab und baut sich den Hintergrund.
	 * @param $pComponent Component - Container welches den Background enthalten soll
	 * @param $pImage String - Ort der Bilddatei die gesetzt werden soll
	 */
	public Background( final java.awt.Component $pComponent, final String $pImage ) {
		gImage = Loader.loadImageIcon( $pImage );
		gComponent = $pComponent;
		// The label is made far larger than any expected window so that the background covers the
		// whole frame. getPreferredSize reports this size back to layouts.
		setBounds( 0, 0, 5000, 5000 );
		gMethod = BOTH;
		gColor = null;
		gX = 0;
		gY = 0;
	}

	/**
	 * Vorlauffunktion für die Malmethode. Beinhaltet verschiedene
	 * Informtationen die gebraucht werden beim malen. Es wir festgestellt
	 * ob ein Backgroundbild und/oder ein Hintergrundfarbe gesetzt werden
	 * sollen.
	 */
	public void paintComponent( final java.awt.Graphics $pSpace ) {
		// These are the sizes of the pane being covered, not of this label, so the fill and the
		// tiling follow the window size.
		final int image_width = gImage.getIconWidth();
		final int image_height = gImage.getIconHeight();
		final int gPaneX = gComponent.getWidth();
		final int gPaneY = gComponent.getHeight();
		// The colour is filled first so that the image is drawn over it.
		if ( gColor != null ) {
			$pSpace.setColor( gColor );
			$pSpace.fillRect( 0, 0, gPaneX, gPaneY );
		}
		// An image that failed to load reports a width or height below 1. In that case only the
		// colour fill is painted.
		if ( ( image_width < 1 ) || ( image_height < 1 ) ) {
			return;
		}
		/* Backgroundbild darstellen */
		if ( gMethod == BOTH ) {
			// The bound runs one tile past the pane so that a partly visible last tile is still
			// drawn. With a pane of 100 and an image of 30, tiles start at 0, 30, 60, 90 and 120.
			// This mode ignores the gX and gY offset.
			for ( int y = 0; y < gPaneY + image_height; y = y + image_height ) {
				for ( int x = 0; x < gPaneX + image_width; x = x + image_width ) {
					gImage.paintIcon( this, $pSpace, x, y );
				}
			}
		} else if ( gMethod == NONE ) {
			gImage.paintIcon( this, $pSpace, gX, gY );
		} else if ( gMethod == RESIZE ) {
			final java.awt.Graphics2D g2 = (java.awt.Graphics2D)$pSpace;
			final double sx = (double)gPaneX / image_width;
			final double sy = (double)gPaneY / image_height;
			// The scale stays on this Graphics for the rest of the paint, so gX and gY are in
			// image units. For an 800x600 pane and a 400x300 image, both factors are 2 and the
			// offset is doubled on screen.
			g2.scale( sx, sy );
			gImage.paintIcon( this, g2, gX, gY );
		} else if ( gMethod == X ) {
			int x;
			int y;
			// Only the start is shifted by gX. The loop bound is not, so a positive gX can leave a
			// gap at the left edge.
			for ( x = 0; x < gPaneX + image_width; x = x + image_width ) {
				y = 0;
				gImage.paintIcon( this, $pSpace, ( x + gX ), ( y + gY ) );
			}
		} else if ( gMethod == Y ) {
			int x;
			int y;
			for ( y = 0; y < gPaneY + image_height; y = y + image_height ) {
				x = 0;
				gImage.paintIcon( this, $pSpace, ( x + gX ), ( y + gY ) );
			}
		}
	}

	public java.awt.Dimension getPreferredSize() {
		return new java.awt.Dimension( super.getSize() );
	}

	public java.awt.Dimension getMinimumSize() {
		return getPreferredSize();
	}

	/***
	 * Setzen der Darstellungsmethode des Backgroundbildes
	 * 
	 * @param $pMethod int - {NONE,X,Y,BOTH,RESIZE}
	 */
	public void setMethod( final int $pMethod ) {
		if ( ( $pMethod < NONE ) || ( $pMethod > RESIZE ) ) {
			return;
		}
		gMethod = $pMethod;
	}

	/**
	 * Setzt eine X und Y-Verscheibung des Bildes
	 *
	 * @param $pXY Dimension - Scrolldimension f\u00fcr X und Y
	 */
	public void setXY( final java.awt.Dimension $pXY ) {
		gX = $pXY.width;
		gY = $pXY.height;
	}

	/**
	 * Malfarbe setzen
	 * 
	 * @param $pColor Color - Hintergrundfarbe
	 */
	public void setColor( final java.awt.Color $pColor ) {
		gColor = $pColor;
	}

	/**
	 * Malen - Backgroundbild setzen
	 */
	public void paint() {
		( (javax.swing.RootPaneContainer)gComponent ).getLayeredPane().add( this, new Integer( Integer.MIN_VALUE ) );
		( (javax.swing.JPanel)( (javax.swing.RootPaneContainer)gComponent ).getContentPane() ).setOpaque( false );
	}

	/**
	 * Malen - Backgroundbild setzen
	 * 
	 * @param $pRootPaneContainer RootPaneContainer - Container in welches das Bild rein soll
	 * @param $pImage Background - Verweis auf ein Bild als gImage setzen
	 */
	public static final void setBackground( final javax.swing.RootPaneContainer $pRootPaneContainer,
			final java.awt.Component $pImage ) {
		// Same layering as paint(), but for any component the caller supplies.
		$pRootPaneContainer.getLayeredPane().add( $pImage, new Integer( Integer.MIN_VALUE ) );
		( (javax.swing.JPanel)$pRootPaneContainer.getContentPane() ).setOpaque( false );
	}

	/**
	 * Malen - Backgroundbild setzen
	 * 
	 * @param $pComponent RootPaneContainer - Container in welches das Bild rein soll
	 * @param $pImage String - Bilddateiname f\u00fcr das Backgroundbild
	 */
	public static final void setBackground( final javax.swing.RootPaneContainer $pComponent, final String $pImage ) {
		$pComponent.getLayeredPane().add( new Background( (java.awt.Component)$pComponent, $pImage ),
				new Integer( Integer.MIN_VALUE ) );
		( (javax.swing.JPanel)$pComponent.getContentPane() ).setOpaque( false );
	}

}
