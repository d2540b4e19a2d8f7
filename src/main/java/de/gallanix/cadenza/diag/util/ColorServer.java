package de.gallanix.cadenza.diag.util;

import java.awt.Color;

/**
 * Subclasses map an index to a color; getServedColor wraps indices past the palette.
 */
public abstract class ColorServer {

  private Color[] colors = {Color.red, Color.orange, Color.blue, Color.magenta, Color.yellow,
      Color.gray, Color.green, Color.darkGray, Color.cyan, Color.black, Color.pink};

  public void setColors(Color[] newColors) {
    // The array is stored as given, so later changes by the caller show through.
    this.colors = newColors;
  }

  public abstract Color getColor(int originalColorIndex);

  /**
   * Liefert die Methode getColor falsche Indizes (Farbe nicht in der Liste der Farben enthalten)
   * wird die Farbe über Modulo ermittelt
   */
  protected Color getServedColor(int originalColorIndex) {
    // With 11 colors, index 13 gives colors[2]. A negative index gives a negative remainder and
    // fails, and an empty palette divides by zero.
    return colors[originalColorIndex % getNumberOfDifferentColors()];
  }

  /**
   * Liefert die Anzahl verschiedener Farben
   *
   * @return die Anzahl verschiedener Farben
   */
  public int getNumberOfDifferentColors() {
    return colors.length;
  }
}
