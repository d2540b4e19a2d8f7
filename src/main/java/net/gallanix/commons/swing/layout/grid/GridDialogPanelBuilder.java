package net.gallanix.commons.swing.layout.grid;

import javax.swing.JPanel;

/** Builds a panel from dialog components, laid out in one grid. */
public class GridDialogPanelBuilder {

  private final GridDialogPanel panel;

  public GridDialogPanelBuilder() {
    this(true);
  }

  /** @param bordered whether the panel gets the default empty border */
  public GridDialogPanelBuilder(boolean bordered) {
    panel = new GridDialogPanel(bordered);
  }

  public void add(IDialogComponent component) {
    panel.add(component);
  }

  public void addVerticalSpacing(int height) {
    panel.addVerticalSpacing(height);
  }

  /**
   * Builds the panel on the first call and returns the same panel afterwards; adding then fails.
   */
  public JPanel createPanel() {
    return panel.getContent();
  }
}
