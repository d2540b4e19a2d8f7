package de.gallanix.lib.gui.layout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

/**
 * Single-column panel that shows a header above a content component. The content is indented and
 * fills the remaining space.
 */
public class IndentedHeaderPanel extends JPanel {

  /**
   * The indent is 20 pixels, scaled for screen resolution by getDpiAdjusted.
   */
  public static final int HORIZONTAL_INDENT = LayoutUtilities.getDpiAdjusted(20);

  public IndentedHeaderPanel(String headerText, JComponent content) {
    this(new JLabel(headerText, SwingConstants.LEFT), content);
  }

  public IndentedHeaderPanel(JComponent headerComponent, JComponent content) {
    setLayout(new GridDialogLayout(1, false));
    GridDialogLayoutData contentLayoutData = new GridDialogLayoutData(GridDialogLayoutData.FILL_BOTH);
    contentLayoutData.setHorizontalIndent(HORIZONTAL_INDENT);
    add(headerComponent);
    add(content, contentLayoutData);
  }
}
