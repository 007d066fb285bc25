package com.tallenex.malen;

import java.io.File;

import javax.swing.SwingUtilities;

/**
 * In dieser Klasse startet die Anwendung.
 */
public class Malen {

	/** L&ouml;st GUIConstruktor auf... */
	public static void main(String args[]){
		
		SwingUtilities.invokeLater(new Runnable(){
			public void run(){
				new GUI();
			}
		});
	}
	
	/** Liefert eine File die dem aktuellen Pfad und dem aktuellen Zeitstempel besteht.*/
	public static File getFile() {
		StringBuffer s = new StringBuffer();
		s.append(System.getProperty("user.home"));
		s.append(File.separator);
		s.append("Examplesoft");
		s.append(File.separator);
		s.append("Malen");
		s.append(File.separator);
		// Legt den Speicherort an, falls er noch nicht existiert
		File file = new File(s.toString());
		file.mkdirs();
		s.append(System.currentTimeMillis());
		s.append(".jpg");
		return new File(s.toString());
	}
}
