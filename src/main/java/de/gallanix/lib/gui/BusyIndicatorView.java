/*
 * Draws an antialiased ring in the foreground colour inside a square component. Its preferred,
 * minimum and maximum sizes all equal the given size, so layouts that honour these sizes keep it
 * square.
 */
package de.gallanix.lib.gui;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * A square indicator (a ring) of the given size, e.g. at the right of a menu bar.
 */
public class BusyIndicatorView extends JComponent {

  private final int size;

  public BusyIndicatorView(int size) {
    this.size = size;
    final Dimension dimension = new Dimension(size, size);
    setPreferredSize(dimension);
    setMinimumSize(dimension);
    setMaximumSize(dimension);
  }

  @Override
  protected void paintComponent(Graphics g) {
    // Works on a copy of the graphics so the hint and stroke set here do not carry over into later
    // painting; dispose releases the copy.
    final Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setColor(getForeground());
    // Stroke and inset scale with the size: size 20 gives stroke 2 and inset 4, a 12 by 12 ring at
    // (4, 4). Small sizes keep at least stroke 1 and inset 2.
    g2.setStroke(new BasicStroke(Math.max(1f, size / 10f)));
    final int inset = Math.max(2, size / 5);
    g2.drawOval(inset, inset, size - 2 * inset, size - 2 * inset);
    g2.dispose();
  }
}
