/*
 * Shows one painting tool as a 64-pixel toggle button. The type code picks a GIF under the
 * configured tool path. The toggle model keeps the selected state, and paintComponent turns that
 * state into a colour. Each action event passes the type to GUIOption.setTool, so the chosen tool
 * follows the last button that was used.
 */
package com.tallenex.malen.button;

import com.tallenex.lib.Loader;
import com.tallenex.malen.GUI;
import com.tallenex.malen.GUIOption;
import com.tallenex.malen.Variable;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

/**
 * A button representing a painty tool.
 */
public class ToolButton extends JToggleButton implements ActionListener
{
  private static final long serialVersionUID = 20051027L;
  private int type;
  private Image image;

  /**
   * A button representing a painty tool.
   */
  public ToolButton(int type)
  {
    super("");
    this.type = type;
    addActionListener(this);
    addKeyListener(GUI.getKeyListener());
    setBorderPainted(false);
    setContentAreaFilled(false);
    setBorder(BorderFactory.createLineBorder(Color.BLACK));
    // The image is loaded only here, so changing the path variable later does not reload it for an
    // existing button.
    typeToImage();
  }

  /**
   * Converts the button type to a image.
   */
  private void typeToImage()
  {
    String s = Variable.get("button.tool.path");

    // Each of the eight tool types maps to its own GIF under s; for example, RECTANGLE_FILL with a
    // path value p loads p + "rectangle_fill.gif", and any other type leaves no image.
    switch (type)
    {
      case GUIOption.FREE:
        image = Loader.loadImage(s + "free.gif");
        break;
      case GUIOption.LINE:
        image = Loader.loadImage(s + "line.gif");
        break;
      case GUIOption.DOT:
        image = Loader.loadImage(s + "dot.gif");
        break;
      case GUIOption.SPRAY:
        image = Loader.loadImage(s + "spray.gif");
        break;
      case GUIOption.RECTANGLE:
        image = Loader.loadImage(s + "rectangle.gif");
        break;
      case GUIOption.RECTANGLE_FILL:
        image = Loader.loadImage(s + "rectangle_fill.gif");
        break;
      case GUIOption.CIRCLE:
        image = Loader.loadImage(s + "circle.gif");
        break;
      case GUIOption.CIRCLE_FILL:
        image = Loader.loadImage(s + "circle_fill.gif");
        break;
      default:
        image = null;
        break;
    }
  }


  /**
   * Paints a button at the screen.
   */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);

    // The toggle model flips isSelected on each click, so the colour chosen here stays after the
    // mouse is released until the button is clicked again.
    if(isSelected())
    {
      g.setColor(Variable.getColor("button.tool"));
    }
    else
    {
      g.setColor(Variable.getColor("button.tool.click"));
    }
    g.fillRoundRect(0, 0, 63, 63, 10, 10);

    g.setColor(Variable.getColor("button.tool.frame"));
    g.drawRoundRect(0, 0, 63, 63, 10, 10);

    // The 48-pixel image at offset 8 is centred in the 64-pixel square (8 + 48 + 8 = 64).
    g.drawImage(image, 8, 8, 48, 48, this);
  }


  public Dimension getPreferredSize()
  {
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
    // The toggle model updates the selection before firing the action, and the tool is set whether
    // this click selected or deselected the button.
    GUIOption.setTool(type);
  }

}
