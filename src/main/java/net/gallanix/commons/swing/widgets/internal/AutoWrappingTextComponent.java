/*
 * Sizes itself to its wrapped text: the width stays fixed and the height covers as many rows as
 * wrapping at that width needs.
 */
package net.gallanix.commons.swing.widgets.internal;

import java.awt.Dimension;

import javax.swing.JTextArea;

/** Non-editable text that wraps at word boundaries to the given width. */
public class AutoWrappingTextComponent extends JTextArea {

  private final int wrapWidth;

  public AutoWrappingTextComponent(String text, int wrapWidth) {
    super(text);
    this.wrapWidth = wrapWidth;
    setEditable(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setOpaque(false);
    setBorder(null);
    setSize(wrapWidth, Short.MAX_VALUE);
  }

  @Override
  public Dimension getPreferredSize() {
    // Wrapping depends on the current width, so the width is set again before asking for the
    // height; the tall size leaves room for every line.
    setSize(wrapWidth, Short.MAX_VALUE);
    return new Dimension(wrapWidth, super.getPreferredSize().height);
  }
}
