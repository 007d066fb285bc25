/*
 * Draws a fixed 64-pixel square button whose look follows its press state. The constructor maps
 * the type code to a name, and the name to a GIF loaded from the configured system path. The mouse
 * listener sets the selected flag on press and clears it on release, and paintComponent picks the
 * fill colour from that flag.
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * A button with a system icon.
 */
public class SystemButton extends JButton implements MouseListener
{
  private static final long serialVersionUID = 20051027L;
  private int type;
  private Image image;



  /**
   * A button with a system icon.
   */
  public SystemButton(int type)
  {
    super("");

    this.type = type;
    addKeyListener(GUI.getKeyListener());
    addMouseListener(this);
    setBorderPainted(false);
    setContentAreaFilled(false);
    setBorder(BorderFactory.createLineBorder(Color.BLACK));

    // typeToImage reads the name set by typeToName, so these two calls must stay in this order;
    // for a type other than NEW, BACKGROUND or SAVE no name is set and image stays null.
    typeToName();
    typeToImage();
  }

  /**
   * Converts the button type to a name.
   */
  private void typeToName()
  {
    switch (type)
    {
      case GUIOption.NEW:
        setName("new");
        break;
      case GUIOption.BACKGROUND:
        setName("background");
        break;
      case GUIOption.SAVE:
        setName("save");
        break;
      default:
        break;
    }
  }

  /**
   * Converts the button type to a image.
   */
  private void typeToImage()
  {
    String s = Variable.get("button.system.path");

    if(getName() != null && getName().length() != 0)
    {
      // For example, type SAVE with a path value p loads the file p + "save.gif".
      image = Loader.loadImage(s + getName() + ".gif");
    }
  }

  /**
   * Paints a button at the screen.
   */
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if(isSelected())
    {
      g.setColor(Variable.getColor("button.system"));
    }
    else
    {
      g.setColor(Variable.getColor("button.system.click"));
    }
    // The rounded rectangle fits inside the 64 by 64 preferred size, and the 48-pixel image drawn
    // at offset 8 leaves 8 pixels on each side (8 + 48 + 8 = 64).
    g.fillRoundRect(0, 0, 63, 63, 10, 10);

    g.setColor(Variable.getColor("button.system.frame"));
    g.drawRoundRect(0, 0, 63, 63, 10, 10);

    g.drawImage(image, 8, 8, 48, 48, this);
  }


  public Dimension getPreferredSize()
  {
    return new Dimension(64, 64);
  }

  public Dimension getMinimumSize()
  {
    // Reporting the preferred size as the minimum keeps layouts from squeezing the button below
    // the square that paintComponent draws into.
    return getPreferredSize();
  }

  public void mouseClicked(MouseEvent mouseevent)
  {}

  public void mousePressed(MouseEvent mouseevent)
  {
    // Selection here only marks the button as held down for painting; mouseReleased clears it
    // again.
    setSelected(true);
    repaint();
  }

  public void mouseReleased(MouseEvent mouseevent)
  {
    setSelected(false);
    repaint();
  }

  public void mouseEntered(MouseEvent mouseevent)
  {}

  public void mouseExited(MouseEvent mouseevent)
  {}

}
