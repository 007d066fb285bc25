/*
 * Swing toggle button that draws a brush-size preview and, when clicked, hands its size to
 * GUIOption.setBrushSize. Painting fills a rounded square whose color depends on selection, then
 * draws a frame and a centered dot of the given diameter.
 */
package com.tallenex.malen.button;

import com.tallenex.malen.GUI;
import com.tallenex.malen.GUIOption;
import com.tallenex.malen.Variable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

/**
 * A button representing a brush size.
 */
public class BrushButton extends JToggleButton implements ActionListener
{
  private static final long serialVersionUID = 20051027L;
  private int size;

  /**
   * A button representing a brush size.
   */
  public BrushButton(int size)
  {
    super("");

    this.size = size;
    // The button listens to itself, so each click runs actionPerformed.
    addActionListener(this);
    addKeyListener(GUI.getKeyListener());
    // Default border and background painting are turned off so paintComponent's drawing is the
    // whole look.
    setBorderPainted(false);
    setContentAreaFilled(false);
    setBorder(BorderFactory.createLineBorder(Color.BLACK));
  }

  /**
   * Paints a button at the screen.
   */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    if(isSelected())
    {
      g.setColor(Variable.getColor("button.brush"));
    }
    else
    {
      g.setColor(Variable.getColor("button.brush.click"));
    }
    g.fillRoundRect(0, 0, 63, 63, 10, 10);

    g.setColor(Variable.getColor("button.brush.frame"));
    g.drawRoundRect(0, 0, 63, 63, 10, 10);

    // The dot is centered at (31,31) in the frame color; size 20 gives an oval from 21 to 41.
    g.fillOval(31 - size / 2, 31 - size / 2, size, size);
  }


  public Dimension getPreferredSize()
  {
    // A fixed 64 pixels, so the 63-pixel shapes fit exactly.
    return new Dimension(64, 64);
  }

  /**
   * Returns the preferred size.
   */
  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  /**
   * Once the button is clicked.
   */
  public void actionPerformed(ActionEvent event)
  {
    GUIOption.setBrushSize(size);
  }

}
