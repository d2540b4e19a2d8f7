/*
 * Collects buttons and, in createPanel, lays them out in a single GridDialogLayout row or column.
 * All buttons share one width hint: the widest preferred width, but never less than 70 pixels
 * scaled to the screen's dpi. In the horizontal direction an extra leading glue cell grabs the
 * spare width, which pushes the buttons to the right edge.
 */
package net.gallanix.commons.swing.layout.util;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

/**
 * Lines buttons up with equal widths: horizontally at the right edge, or vertically at the top.
 */
public class ButtonPanelBuilder {

  private final LayoutDirection direction;
  /**
   * The order in which buttons are added is their order in the panel.
   */
  private final List<JButton> buttons = new ArrayList<JButton>();

  public ButtonPanelBuilder() {
    this(LayoutDirection.HORIZONTAL);
  }

  public ButtonPanelBuilder(LayoutDirection direction) {
    Ensure.ensureArgumentNotNull(direction);
    this.direction = direction;
  }

  public void add(JButton button) {
    Ensure.ensureArgumentNotNull(button);
    buttons.add(button);
  }

  public JButton add(Action action) {
    JButton button = new JButton(action);
    add(button);
    return button;
  }

  public JPanel createPanel() {
    // In the vertical direction there is only one column and no glue, so the buttons stack
    // downward from the top.
    boolean horizontal = direction == LayoutDirection.HORIZONTAL;
    // horizontally a grabbing first column pushes the buttons to the right
    JPanel panel = new JPanel(new GridDialogLayout(horizontal ? buttons.size() + 1 : 1, false));
    if (horizontal) {
      panel.add(Box.createHorizontalGlue(), GridDialogLayoutData.FILL_HORIZONTAL);
    }
    // For example, buttons 60 and 85 pixels wide at 96 dpi give a width of 85, and the hint is
    // max(85, 70) = 85. At 144 dpi the minimum becomes round(70 * 144 / 96) = 105, so the hint is
    // 105.
    int width = 0;
    for (JButton button : buttons) {
      width = Math.max(width, button.getPreferredSize().width);
    }
    GridDialogLayoutData data = new GridDialogLayoutData();
    // FILL stretches each button to the shared hint width, so narrower buttons come out as wide as
    // the widest one.
    data.setHorizontalAlignment(GridAlignment.FILL);
    data.setWidthHint(Math.max(width, LayoutUtilities.getDpiAdjusted(70)));
    for (JButton button : buttons) {
      panel.add(button, data);
    }
    return panel;
  }
}
