package com.tallenex.lib;

/**
 * Mit dieser Klasse wird es möglich einen Pixel auszulesen und ein
 * Color zurück zu liefern. Es basiert auf einem Objekt Image(FileImage).
 * 
 * $Id$
 */

public class Pixel {

  private java.awt.Image  gImage;
  private boolean         gIsRead;
  private int             gColor;
  private int             gX;
  private int             gY;

  /**
   * Basisklasse für das Abfragen von Farbinformationen
   * 
   * @param $pImage Image - Das Bild von dem Pixelinformationen abgefragt werden.
   */
  public Pixel(final java.awt.Image $pImage) {
    gImage = $pImage;
    gIsRead = false;
    gY = 0;
    gX = 0;
  }

  /**
   * Holt die aktuelle Farbe vom Punkt, der schon mit setPixel gesetzt worden ist.
   * 
   * @return $rColor int - Farbzahl vom Punkt, -1 wenn das Auslesen unterbrochen wurde
   */
  public int get() {
    if (gIsRead) {
      return gColor;
    }
    final int[] $gColor = new int[1];
    final java.awt.image.PixelGrabber gPixelGrabber = new java.awt.image.PixelGrabber(gImage, gX, gY, 1, 1, $gColor, 0,
        1);
    try {
      gPixelGrabber.grabPixels();
    } catch (java.lang.InterruptedException $pExp) {
      try {
        gPixelGrabber.grabPixels();
      } catch (java.lang.InterruptedException $pError) {
        return -1;
      }
    }
    gIsRead = true;
    gColor = $gColor[0];
    return gColor;
  }

  /**
   * Holt die Farbe vom einem Punkt und setzt auch gleichzeitig die
   * interen Informationen
   * 
   * @param $pPoint Point - Punkt von dem die Information abgeholt werden soll.
   * @return $rColor int - Farbzahl vom Punkte
   */
  public int get(final java.awt.Point $pPoint) {
    setPixel($pPoint.x, $pPoint.y);
    return get();
  }

  /**
   * Holt die Farbe vom einem Punkt und setzt auch gleichzeitig die
   * interen Informationen
   * 
   * @param $x int - X Position des Punktes
   * @param $y int - Y Position des Punktes
   * @return $rColor int - Farbzahl vom Punkte
   */
  public int get(final int $x, final int $y) {
    setPixel($x, $y);
    return get();
  }

  /**
   * Setzt die interne Information auf den Punkt von dem man die
   * Info abfragen will.
   * 
   * @param $pPoint Point - Punkt von wo die Info abgeholt werden soll
   */
  public void setPixel(final java.awt.Point $pPoint) {
    gX = $pPoint.x;
    gY = $pPoint.y;
    gIsRead = false;
  }

  /**
   * Setzt die interne Information auf den Punkt von dem man die
   * Info abfragen will.
   * 
   * @param $x int - X Position des Punktes
   * @param $y int - Y Position des Punktes
   */
  public void setPixel(final int $x, final int $y) {
    gX = $x;
    gY = $y;
    gIsRead = false;
  }

}
