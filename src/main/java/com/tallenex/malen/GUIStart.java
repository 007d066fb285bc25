package com.tallenex.malen;

import com.tallenex.lib.Background;
import com.tallenex.lib.Loader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Dieses Fenster ist das Startfenster des Programms.
 */
public class GUIStart implements GUIInterface {
	/** Fenster */
	private JFrame win;
	
	/** Erzeugt das Startfenster/-menu. */
	public GUIStart() {
		win = new JFrame();
		
		win.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		win.setUndecorated(true);
		win.addKeyListener(GUI.getKeyListener());
		// Hintergrundbild
		win.setLocation(0, 0);
		win.setSize(GUI.getSize());
		
		Background bg = new Background(win, Variable.get("start.background"));
		bg.setMethod(Background.RESIZE);
		bg.paint();
		
		JPanel root = new JPanel(new BorderLayout());
		root.setOpaque(false);
	    root.addKeyListener(GUI.getKeyListener());
	    
		JPanel pNorth = new JPanel();
		pNorth.setOpaque(false);
		
		// Titel
		JLabel title = new JLabel("Ich lerne...");
		title.setFont(new Font("Monospaced", Font.BOLD, 20));
		title.setForeground(Color.YELLOW);
		title.setSize(500, 10);		
		JLabel pic = new JLabel("");
		pic.setIcon(Loader.loadImageIcon(Variable.get("start.banner")));
		
		StartListener start = new StartListener();
		
		// Exit - Button
		JButton exit = new JButton("");
		exit.setName("exit");
		exit.addKeyListener(GUI.getKeyListener());
		exit.addMouseListener(start);
		exit.setContentAreaFilled(false);
		exit.setBorderPainted(false);
		exit.setBorder(null);
		exit.setOpaque(false);
		exit.setIcon(Loader.loadImageIcon(Variable.get("start.button.exit")));
		
		pNorth.add(title);
		pNorth.add(pic);
		pNorth.add(exit);
		
		// Center
		JPanel pCenter = new JPanel();
		pCenter.setOpaque(false);
		
		// Start - Button
		JButton canvas = new JButton("");
		canvas.setName("canvas");
		canvas.addKeyListener(GUI.getKeyListener());
		canvas.addMouseListener(start);
		canvas.setContentAreaFilled(false);
		canvas.setBorderPainted(false);
		canvas.setBorder(null);
		canvas.setOpaque(false);
		canvas.setIcon(Loader.loadImageIcon(Variable.get("start.button.canvas")));
		
		JButton option = new JButton("");
		option.setName("option");
		option.addKeyListener(GUI.getKeyListener());
		option.addMouseListener(start);
		option.setContentAreaFilled(false);
		option.setBorderPainted(false);
		option.setBorder(null);
		option.setOpaque(false);
		option.setIcon(Loader.loadImageIcon(Variable.get("start.button.option")));
	
		pCenter.add(canvas);
		pCenter.add(option);
		JPanel pSouth = new JPanel();
		pSouth.setOpaque(false);
		
		JLabel footer = new JLabel("(c) 2005-2007 Examplesoft");
		
		JLabel version = new JLabel("Malen");
		
		pSouth.add(footer);
		pSouth.add(version);
		
		root.add(pNorth, BorderLayout.NORTH);
		root.add(pCenter, BorderLayout.CENTER);
		root.add(pSouth, BorderLayout.SOUTH);
		
		win.getContentPane().add(root);
	}
	
	/** {@inheritDoc} */
	public void setVisible(boolean vis) {
		win.setVisible(vis);
	}
	
	
}
