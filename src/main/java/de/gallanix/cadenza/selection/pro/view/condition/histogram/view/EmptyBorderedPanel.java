/*
 * Wraps one component in a panel with empty insets on each side.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class EmptyBorderedPanel extends JPanel {

  public EmptyBorderedPanel(JComponent component, int top, int left, int bottom, int right) {
    // A GridLayout with zero rows and one column gives the single child the whole inner area.
    super(new GridLayout(0, 1));
    add(component);
    setBorder(new EmptyBorder(top, left, bottom, right));
  }

}
