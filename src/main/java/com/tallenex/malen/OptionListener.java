package com.tallenex.malen;

import com.tallenex.lib.Pixel;
import com.tallenex.malen.button.SystemButton;

import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Diese Klasse stellt den "MausListener" des Optionspanels zur
 * Verfuegung.
 */
public class OptionListener implements MouseListener {
	
	/** {@inheritDoc} */
	public void mouseClicked(MouseEvent e){
		if ( ! (e.getSource() instanceof SystemButton ) ) return; 
		String name = ((SystemButton)e.getSource()).getName();
		if ( name ==null || name.length() ==0 ) return;
		// GUINew
		if ( name.equals("new") ) {
			GUICanvas.clear();
		}
		// GUIBackground
		else if ( name.equals("background")){
			GUICanvas.setBackgroundColor(GUIOption.getColor());
		}
		else if ( name.equals("save")) {
			GUICanvas.save();
		}
	}

	/** {@inheritDoc} */
	public void mousePressed(MouseEvent e){
		// Klicks auf Systembuttons ignorieren
		if ( e.getSource() instanceof SystemButton) return;
		// Kontrolliert ob die Maus in der rechten Dimension ist.
		if ( e.getX() < OptionColor.lt.width + 10 ) return; 
		if ( e.getX() > OptionColor.rb.width + 10 ) return; 
		if ( e.getY() < OptionColor.lt.height + 10 ) return; 
		if ( e.getY() > OptionColor.rb.height + 10 ) return; 
		Image image = OptionColor.getImage();
		Pixel pixel = new Pixel(image);
		
		double scaleX = (double)(OptionColor.px - 20) / OptionColor.ix;
		double scaleY = (double)(OptionColor.py - 20) / OptionColor.iy;
		
		pixel.setPixel(new Point((int)(e.getX() / scaleX ) - 12,(int)(e.getY() / scaleY) - 25));
		GUIOption.setColor(pixel.get());
		GUIOption.refresh();
	}
	
	/** {@inheritDoc} */
	public void mouseReleased(MouseEvent e){ }
	
	/** {@inheritDoc} */
	public void mouseEntered(MouseEvent e){
	}

	/** {@inheritDoc} */
	public void mouseExited(MouseEvent e){
	}
}
