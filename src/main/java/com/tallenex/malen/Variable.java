package com.tallenex.malen;

import com.tallenex.lib.Loader;

import java.awt.Color;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * In dieser Konfigurationsklasse werden alle wichtigen Hintergrund-,
 * Dateinamen und Pfadangaben definiert.
 */
public class Variable {
	/** Konstante fuer die Konfigurationsdatei */ 
	public static final String CONFIG_FILE = "config.properties";
	/** Konfigurationsdaten */
	public static Properties gsProp;
	
	static {
		gsProp = new Properties();
		init();
	}
	
	/** Liest die Werte aus der Config file. */
	private static synchronized void init() {
		gsProp = new Properties();
		InputStream in = null;
		try{
			if ( Loader.isJar() ) 
				in = Variable.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
			else
				in = new FileInputStream(CONFIG_FILE);
			gsProp.load(in);
		}
		catch(Exception e){
				System.err.println("Unable to read config file\n" + e);
		}
		finally{
			try{
				if ( in != null ) in.close();
			}
			catch(Exception ex){
				System.err.println("Unable to close config file\n" + ex);
			}
		}
	}
	
	/** 
	 * Liefert den gesuchten Wert zur&uuml;ck.
	 */
	public static String get(String name) {
		return gsProp.getProperty(name);
	}
	
	/** 
	 * Liefert den gesuchten String zur&uuml;ck.
	 */
	public static String getString(String name) {
		return get(name);
	}
	
	/** 
	 * Liefert die gesuchte Farbe zur&uuml;ck.
	 */
	public static Color getColor(String name) {
		String color = gsProp.getProperty(name);
		if ( color == null ) 
			return null;
		// Standart color white.
		int c = -1;
		try {
			// Castet Farbe in Integer-Wert
			c = Integer.parseInt(color);
		} catch(Exception e) {
			System.err.println("Error in propertie filee - Unable to get color\n" + e);
			System.exit(1);
		}
		return new Color(c);
	}
}
