package com.tallenex.malen;

import com.tallenex.lib.Cursor;
import com.tallenex.lib.Loader;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Dieses Panel ist das Bedienpanel, mit welchem die Farbe
 * einer Pixelposition im Bild ausgew&auml;hlt werden kann.
 */
public class OptionColor extends JLabel{
	// Serialized
	private static final long serialVersionUID = 20051026L;
	
	private ImageIcon gImage;
	
	/** Originalbildgr&ouml;&szlig;e */
	protected static int ix, iy;
	/** Neue Bildgroesse. */
	protected static int px, py;
	/** Bildanfang (Start-/Anfangspunkt) */
	protected static Dimension lt;
	/** Bildende (Bildgrenze, unten/rechte Bildposition) */
	protected static Dimension rb;
	
	/** Bild */
	private static Image gPaintedImage;

	/** Liest das Bild ein. */
	public OptionColor(){
		super("SPACE");
		
		// Liest den Kursor ein.
		new Cursor(this, Variable.get("option.cursor")).set();
		// Liest das Bild ein.
		gImage = Loader.loadImageIcon(Variable.get("option.color"));
		// Liest Dimension ein
		ix = gImage.getIconWidth(); 
		iy = gImage.getIconHeight();
		// Gewuenschte Grosse
		px = GUI.getSize().width - 20;
		py = 100;
		// Bildgrenzen
		lt = new Dimension(10,10);
		rb = new Dimension(px - 10, py - 10);
		gPaintedImage = null;
	}
	
	/** Nimmt die Farbe aus dem Bild und schreibt dieses ins Oberflaechen. */
	public void paintComponent(Graphics g){
		g.setColor(GUIOption.getColor());
		g.fillRoundRect(10, 10, px, py, 25, 25);

		Graphics2D g2 = (Graphics2D)g;
		
		// Skaliert das Bild auf die Oberflaeche.
		double scaleX = (double)(px - 20) / ix;
		double scaleY = (double)(py - 20) / iy;
		
		g2.scale(scaleX,scaleY);		
		g2.drawImage(gImage.getImage(), 12,25,this);
		
		gPaintedImage = gImage.getImage();
	}
	
	/** {@inheritDoc} */
	public Dimension getPreferredSize(){
		return new Dimension(GUI.getSize().width, 120);
	}

	/** {@inheritDoc} */
	public Dimension getMinimumSize(){
		return this.getPreferredSize();
	}
	
	/** Liefert das Bild. */
	public static Image getImage(){
		return gPaintedImage;
	}
}
