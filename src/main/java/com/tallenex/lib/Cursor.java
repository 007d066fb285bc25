package com.tallenex.lib;

/***
 * Kleine \u00dcbersichtliche und Eigenst\u00e4ndige Maus-Cursor-Klasse. K\u00f6nnen Custom-
 * oder System-Cursor sein. Diese Klasse gibt dem ganzen sein gewisses Etwas.
 * Darum die Cursor hier nicht direkt am Component verwalten sondern das ganze
 * in einer Klasse kapseln.
 * 
 * $Id$
 */

public class Cursor {

	private java.awt.Component		gComponent;
	private java.awt.Cursor		gCursor;

	/**
	 * Konstruktor. Es wird eine Bilddatei geladen die als Cursor dienen soll.
	 * 
	 * @param $pComponent Component - Plattfom auf dem der Cursor eingesetzt wird
	 * @param $pImage String - Pfad des Bildes welches als Cursor verwendet werden soll
	 */
	public Cursor( final java.awt.Component $pComponent, final String $pImage ) {
		gComponent = $pComponent;
		final java.awt.Toolkit gToolkit = java.awt.Toolkit.getDefaultToolkit();
		final java.awt.Image gImage = Loader.loadImage( $pImage );
		// The hotspot (0,0) makes the top-left pixel of the image the click point. The image path
		// doubles as the cursor name.
		gCursor = gToolkit.createCustomCursor( gImage, new java.awt.Point( 0, 0 ), $pImage );
	}

	/**
	 * Cursor auf Custom-Bild setzen
	 */
	public void set() {
		// For frames and dialogs the cursor goes on the content pane, not the window. getCurrent
		// reads from the same place, so setting and reading stay consistent.
		if ( gComponent instanceof javax.swing.RootPaneContainer ) {
			( (javax.swing.RootPaneContainer)gComponent ).getContentPane().setCursor( gCursor );
		} else {
			gComponent.setCursor( gCursor );
		}
	}

	/**
	 * Cursor zur\u00fcck auf Standard setzen
	 */
	public void setDefault() {
		if ( gComponent instanceof javax.swing.RootPaneContainer ) {
			( (javax.swing.RootPaneContainer)gComponent ).getContentPane().setCursor( java.awt.Cursor
					.getDefaultCursor() );
		} else {
			gComponent.setCursor( java.awt.Cursor.getDefaultCursor() );
		}
	}

	/**
	 * Cursor auf irgendwelche Art setzen
	 * 
	 * @param $pCursor Cursor - Ein Cursor der angwendet werden soll
	 */
	public void set( final java.awt.Cursor $pCursor ) {
		if ( gComponent instanceof javax.swing.RootPaneContainer ) {
			( (javax.swing.RootPaneContainer)gComponent ).getContentPane().setCursor( $pCursor );
		} else {
			gComponent.setCursor( $pCursor );
		}
	}

	/**
	 * Standard cursor zuweisen
	 * 
	 * @param $pShape int - Argument von diesen Standard-Cursorn [DEFAULT, HAND, MOVE ...]
	 */
	public void set( final int $pShape ) {
		// The shape must be one of the java.awt.Cursor predefined constants, otherwise
		// getPredefinedCursor throws IllegalArgumentException.
		if ( gComponent instanceof javax.swing.RootPaneContainer ) {
			( (javax.swing.RootPaneContainer)gComponent ).getContentPane().setCursor(
					java.awt.Cursor.getPredefinedCursor( $pShape ) );
		} else {
			gComponent.setCursor( java.awt.Cursor.getPredefinedCursor( $pShape ) );
		}
	}

	/**
	 * Gibt den nicht-System Cursor zur\u00fcck.
	 * 
	 * @return $rCursor Cursor - Cursor auf Basis eines Bildes
	 */
	public java.awt.Cursor get() {
		// This always returns the image cursor from the constructor, even while another cursor is
		// active.
		return gCursor;
	}

	/**
	 * Gibt den Momentan gesetzten Cursor zur\u00fcck
	 * 
	 * @return $rCursor Cursor - jetzt gesetzter Cursor
	 */
	public java.awt.Cursor getCurrent() {
		java.awt.Cursor $rCursor;
		// This reads from the same component that the set methods write to.
		if ( gComponent instanceof javax.swing.RootPaneContainer ) {
			$rCursor = ( (javax.swing.RootPaneContainer)gComponent ).getContentPane().getCursor();
		} else {
			$rCursor = gComponent.getCursor();
		}
		return $rCursor;
	}

}
