package com.tallenex.malen;

import com.tallenex.lib.Background;
import com.tallenex.malen.button.BrushButton;
import com.tallenex.malen.button.SystemButton;
import com.tallenex.malen.button.ToolButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

/**
 * Diese Klasse stellt die GUI f&uuml;r die MalOption dar.
 */
public class GUIOption implements GUIInterface {
	// MalTool
	public static final int FREE = 0, LINE = 1, DOT = 2, SPRAY = 3,
	RECTANGLE = 4, RECTANGLE_FILL = 5, CIRCLE = 6, CIRCLE_FILL = 7;
	// Systembutton
	public static final int NEW = 0, BACKGROUND = 1, SAVE = 2;
	
	private static Component gsInstance;
	
	private static int gsColor;
	private static int gsBrushSize;
	private static int gsTool;
	
	private JFrame win;
	private OptionListener optionListener;
	
	/**
	 * Erzeugt das individuelle Zeichenfenster.
	 */
	public GUIOption() {
		gsColor = Variable.getColor("canvas.color").getRGB();
		gsBrushSize = 8;
		gsTool = FREE;
		
		optionListener = new OptionListener();
		
		win = new JFrame();
		gsInstance = win;
		
		win.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		win.setUndecorated(true);
		win.addKeyListener(GUI.getKeyListener());
		// Mausverhalten
		win.addMouseListener(optionListener);
		// Hintergrundbild
		win.setLocation(0, 0);
		win.setSize(GUI.getSize());
		
		Background bg = new Background(win, Variable.get("option.background"));
		bg.setMethod(Background.RESIZE);
		bg.paint();
		
		JPanel root = new JPanel(new BorderLayout());
		root.addKeyListener(GUI.getKeyListener());
		root.setOpaque(false);
		
		OptionColor optionColor = new OptionColor();
		optionColor.setOpaque(false);
		
		JPanel main = new JPanel(new BorderLayout());
		main.addKeyListener(GUI.getKeyListener());
		main.setOpaque(false);
		JPanel tools = new JPanel(new GridLayout(4, 2, 10, 10));
		tools.addKeyListener(GUI.getKeyListener());
		tools.setOpaque(false);
		tools.setPreferredSize(new Dimension(138, 286));
		AddToolButton(tools);
		JPanel panelTool = new JPanel();
		panelTool.setOpaque(false);
		panelTool.add(tools);
		JPanel brush = new JPanel(new GridLayout(6, 1, 10, 10));
		brush.addKeyListener(GUI.getKeyListener());
		brush.setOpaque(false);
		brush.setPreferredSize(new Dimension(138, 434));
		AddBrushButton(brush);
		JPanel panelBrush = new JPanel();
		panelBrush.setOpaque(false);
		panelBrush.add(brush);
		JPanel templates = new JPanel();
		templates.setOpaque(false);
		JScrollPane scrollPane = new JScrollPane(new PictureViewer());
		scrollPane.setPreferredSize(new Dimension(555, 405));
		templates.add(scrollPane);
		main.add(panelTool, BorderLayout.WEST);
		main.add(templates, BorderLayout.CENTER);
		main.add(panelBrush, BorderLayout.EAST);
		
		JPanel system = new JPanel();
		system.setOpaque(false);
		AddSystemButton(system);
		
		root.add(optionColor, BorderLayout.NORTH);
		root.add(main, BorderLayout.CENTER);
		root.add(system, BorderLayout.SOUTH);
	
		win.getContentPane().add(root);
	}
	
	/** F&uuml;gt die Zeichenwerkzeuge dem Panel hinzu. */
	private void AddToolButton(JPanel p) {
		ToolButton b0 = new ToolButton(FREE);
		b0.setSelected(true);
		ToolButton b1 = new ToolButton(LINE);
		ToolButton b2 = new ToolButton(DOT);
		ToolButton b3 = new ToolButton(SPRAY);
		ToolButton b4 = new ToolButton(RECTANGLE);
		ToolButton b5 = new ToolButton(RECTANGLE_FILL);
		ToolButton b6 = new ToolButton(CIRCLE);
		ToolButton b7 = new ToolButton(CIRCLE_FILL);
		ButtonGroup group = new ButtonGroup();
		group.add(b0);
		group.add(b1);
		group.add(b2);
		group.add(b3);
		group.add(b4);
		group.add(b5);
		group.add(b6);
		group.add(b7);
		p.add(b0);
		p.add(b1);
		p.add(b2);
		p.add(b3);
		p.add(b4);
		p.add(b5);
		p.add(b6);
		p.add(b7);
	}
	
	/** Fuegt die Buttons fuer den Pinselquerschnitt dem Panel hinzu. */
	private void AddBrushButton(JPanel p) {
		BrushButton b0 = new BrushButton(1); 
		BrushButton b1 = new BrushButton(2);
		BrushButton b2 = new BrushButton(4);
		BrushButton b3 = new BrushButton(6); 
		BrushButton b4 = new BrushButton(8);
		BrushButton b5 = new BrushButton(10); 
		BrushButton b6 = new BrushButton(12);
		BrushButton b7 = new BrushButton(14);
		BrushButton b8 = new BrushButton(16); 
		BrushButton b9 = new BrushButton(18);
		b4.setSelected(true);
		ButtonGroup group = new ButtonGroup();
		group.add(b0);
		group.add(b1);
		group.add(b2);
		group.add(b3);
		group.add(b4);
		group.add(b5);
		group.add(b6);
		group.add(b7);
		group.add(b8);
		group.add(b9);
		p.add(b0);
		p.add(b1);
		p.add(b2);
		p.add(b3);
		p.add(b4);
		p.add(b5);
		p.add(b6); 
		p.add(b7);
		p.add(b8);
		p.add(b9);
	}
	
	/** Fuegt die Structbuttons (neu,hintergrund,speichern) hinzu. */
	private void AddSystemButton(JPanel p) {
		SystemButton b2 = new SystemButton(SAVE);
		b2.addMouseListener(optionListener);
		SystemButton b0 = new SystemButton(NEW);
		b0.addMouseListener(optionListener);
		SystemButton b1 = new SystemButton(BACKGROUND);
		b1.addMouseListener(optionListener);
		p.add(b2);
		p.add(b0);
		p.add(b1);
	}
	
	/** {@inheritDoc} */
	public void setVisible(boolean vis) {
		win.setVisible(vis);
	}
		
	/** Liefert die aktuelle Farbe. */
	public static Color getColor() {
		return new Color(gsColor);
	}
	
	/** Setzt die aktuelle Farbe. */
	public static void setColor(int newColor) {
		gsColor = newColor;
	}
	
	/** Erzwingt eine Aktualisierung der Optionsoberflaeche. */
	public static void refresh() {
		gsInstance.repaint();
	}
	
	/** Aktualisiert die Pinselgr&ouml;&szlig;e. */
	public static void setBrushSize(int value) {
		gsBrushSize = value;
	}
	
	/** Liefert die Pinselgr&ouml;&szlig;e. */
	public static int getBrushSize() {
		return gsBrushSize;
	}
	
	/** Aktualisiert das Zeichenwerkzeug. */
	public static void setTool(int value) {
		gsTool = value;
	}
	
	/** Liefert das aktuelle Zeichenwerkzeug. */
	public static int getTool() {
		return gsTool;
	}
}
