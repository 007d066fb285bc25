package com.tallenex.lib;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/***
 * Utility-Klasse. Diese F\u00e4ngt die Bilder ab und L\u00e4dt sie mit dem ClassLoader
 * Wenn alles aus einem Jar l\u00e4ft. Ansonsten wird immer der direkte Zugriff
 * verwendet.
 */

public class Loader {

	//Es wird ein Flag hinterlegt damit immer bekannt ist in welchem Modus man sich befindet.
	static boolean			gsIsJar;

	static {
		// This runs once when the class loads, so the mode is fixed for the rest of the run.
		Loader.init();
	}

	/**
	 * Ermittelt beim Laden der Klasse, ob sie aus einem Jar l\u00e4uft.
	 */
	private final static synchronized void init() {
		Loader.gsIsJar = Loader.checkJar();
	}

	/**
	 * Pr\u00e4ft ob es sich im Jar befindet
	 * 
	 * @return $rIsJar boolean - it's a jar
	 */
	private final static boolean checkJar() {
		boolean $rIsJar;
		// getResource("") gives the URL of this package. When the class is loaded from a jar that
		// URL uses the "jar:" scheme. A null URL counts as not being in a jar.
		final URL iconURL = Loader.class.getResource( "" );
		if ( iconURL == null ) {
			$rIsJar = false;
		} else {
			$rIsJar = iconURL.toExternalForm().startsWith( "jar:" );
		}
		return $rIsJar;
	}

	/**
	 * Hohlt die entsprechende Information ab, ob es sich um das Jar handelt.
	 * 
	 * @return $sIsJar boolean - it's a jar
	 */
	public final static boolean isJar() {
		return gsIsJar;
	}

	/**
	 * L\u00e4dt ein Image-Icon (GIF, JPG, PNG) aus einem Pfad.
	 * 
	 * @param $pImage String - Bildpfad
	 * @return null Wenn das Bild nicht geladen werden konnte
	 */
	public final static Image loadImage( final String $pImage ) {
		final ImageIcon gIcon = Loader.loadImageIcon( $pImage );
		// A null icon only happens in jar mode, when the resource is absent.
		if ( gIcon == null ) {
			return null;
		}
		return gIcon.getImage();
	}

	/**
	 * L\u00e4dt ein Image-Icon (GIF, JPG, PNG) aus einem Pfad. Dabei wird unterschieden zwischen
	 * lokalem Zugrif und Jar-Zugriff.
	 * 
	 * @param $pImage String - Bildpfad
	 * @return $rImageIcon ImageICon - Das geladene Bild als Image-Icon
	 */
	public final static ImageIcon loadImageIcon( final String $pImage ) {
		if ( gsIsJar ) {
			// The leading slash resolves the path from the classpath root, so "cursor/brush.gif"
			// becomes "/cursor/brush.gif".
			final URL iconURL = Loader.class.getResource( "/" + $pImage );
			if ( iconURL == null ) {
				return null;
			}
			return new ImageIcon( iconURL );
		}
		// Outside a jar the path is read as a file path relative to the working directory. A
		// missing file yields an icon with width -1, not null.
		return new ImageIcon( $pImage );
	}
}
