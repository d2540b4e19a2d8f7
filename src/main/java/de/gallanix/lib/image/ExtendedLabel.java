/*
 * A Swing label that reports the preferred size of a plain JLabel, widened by two pixels; each
 * constructor only passes its arguments to the matching JLabel constructor.
 */
package de.gallanix.lib.image;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * 
 * <b>A label whose preferred width is two pixels larger than that of a plain label</b>
 *
 */
public class ExtendedLabel extends JLabel {

  public ExtendedLabel() {
    super();
  }

  public ExtendedLabel(String text) {
    super(text);
  }

  public ExtendedLabel(String text, int horizontalAlignment) {
    super(text, horizontalAlignment);
  }

  public ExtendedLabel(Icon image) {
    super(image);
  }

  public ExtendedLabel(Icon image, int horizontalAlignment) {
    super(image, horizontalAlignment);
  }

  public ExtendedLabel(String text, Icon icon, int horizontalAlignment) {
    super(text, icon, horizontalAlignment);
  }

  @Override
  public Dimension getPreferredSize() {
    final Dimension d = super.getPreferredSize();
    // Only the width grows and the height is kept, so a plain preferred size of 50x16 becomes
    // 52x16. A size set with setPreferredSize is widened as well, because super returns that size.
    return new Dimension(d.width + 2, d.height);
  }

}
