package de.gallanix.lib.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

/**
 * Adds legacy form and button-panel builders on top of the shared layout utilities. Most of them
 * are deprecated.
 */
public class LayoutUtilities extends net.gallanix.commons.swing.layout.util.LayoutUtilities {

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static JPanel buildFormColumnLayoutPanel(final Component[] leftColumn, final Component[] rightColumn) {
    final JPanel panel = new JPanel();
    LayoutUtilities.buildFormColumnLayout(leftColumn, rightColumn, panel);
    return panel;
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static JPanel buildFormColumnLayoutPanel(final String labelArray[], final Component[] rightColumn) {
    return buildFormColumnLayoutPanel(createLabels(labelArray), rightColumn);
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static JPanel buildFormColumnLayoutPanel(
      final Component[] leftColumn,
      final Component[] rightColumn,
      final boolean expandRightColumn) {
    final JPanel panel = new JPanel();
    LayoutUtilities.buildFormColumnLayout(leftColumn, rightColumn, panel, expandRightColumn);
    return panel;
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static JPanel buildFormColumnLayoutPanel(
      final String[] leftLabel,
      final Component[] rightColumn,
      final boolean expandRightColumn) {
    return buildFormColumnLayoutPanel(createLabels(leftLabel), rightColumn, expandRightColumn);
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static JPanel buildFormColumnLayoutPanel(
      final Component[] leftColumn,
      final Component[] midColumn,
      final Component[] rightColumn) {
    final JPanel panel = new JPanel();
    // Each column must be non-null, and all three must have the same length. Row i is built from
    // element i of every column.
    if (leftColumn == null || midColumn == null || rightColumn == null) {
      throw new IllegalArgumentException("Columns can not be null for creating labeltextrows.");
    }
    if (leftColumn.length != rightColumn.length || midColumn.length != rightColumn.length) {
      throw new IllegalArgumentException("Columns must have the same size for creating labeltextrows.");
    }
    // Every row reuses one GridBagConstraints object, so each column has to reset fill, weightx
    // and anchor itself. Otherwise it would inherit the values set for the previous column.
    final GridBagLayout gridbag = new GridBagLayout();
    panel.setLayout(gridbag);
    final GridBagConstraints c = new GridBagConstraints();
    // There is a 3 pixel gap on every side of every cell.
    c.insets = new Insets(3, 3, 3, 3);

    final int numLabels = leftColumn.length;
    for (int i = 0; i < numLabels; i++) {
      if (leftColumn[i] == null || midColumn[i] == null || rightColumn[i] == null) {
        throw new IllegalArgumentException("Components may not be null for creating labeltextrows.");
      }
      /* left column */
      c.gridwidth = 17;
      c.fill = GridBagConstraints.NONE;
      c.weightx = 0.0;
      c.anchor = GridBagConstraints.EAST;
      gridbag.setConstraints(leftColumn[i], c);
      panel.add(leftColumn[i]);
      /* mid column */
      c.gridwidth = GridBagConstraints.RELATIVE;
      c.anchor = GridBagConstraints.WEST;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.weightx = 1.0;
      gridbag.setConstraints(midColumn[i], c);
      panel.add(midColumn[i]);
      /* right column */
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.anchor = GridBagConstraints.WEST;
      c.fill = GridBagConstraints.NONE;
      c.weightx = 0.0;
      gridbag.setConstraints(rightColumn[i], c);
      panel.add(rightColumn[i]);
    }
    return panel;
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static void buildFormColumnLayout(
      final Component[] leftColumn,
      final Component[] rightColumn,
      final Container container) {
    buildFormColumnLayout(leftColumn, rightColumn, container, true);
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static void buildFormColumnLayout(
      final String[] leftLabel,
      final Component[] rightColumn,
      final Container container) {
    buildFormColumnLayout(createLabels(leftLabel), rightColumn, container);
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static void buildFormColumnLayout(
      final Component[] leftColumn,
      final Component[] rightColumn,
      final Container container,
      final boolean expandRightColumn) {
    if (leftColumn == null || rightColumn == null) {
      throw new IllegalArgumentException("Columns can not be null for creating labeltextrows.");
    }
    if (leftColumn.length != rightColumn.length) {
      throw new IllegalArgumentException("Columns must have the same size for creating labeltextrows.");
    }
    // This replaces any layout the container already had. Components are appended after any
    // existing children.
    final GridBagLayout gridbag = new GridBagLayout();
    container.setLayout(gridbag);
    final GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(3, 3, 3, 3);
    final int numLabels = leftColumn.length;
    for (int i = 0; i < numLabels; i++) {
      if (leftColumn[i] == null || rightColumn[i] == null) {
        throw new IllegalArgumentException("Components may not be null for creating labeltextrows.");
      }
      /* left column */
      c.gridwidth = GridBagConstraints.RELATIVE;
      c.fill = GridBagConstraints.NONE;
      c.weightx = 0.0;
      c.anchor = GridBagConstraints.EAST;
      gridbag.setConstraints(leftColumn[i], c);
      container.add(leftColumn[i]);
      /* right column */
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.anchor = GridBagConstraints.WEST;
      // When expandRightColumn is false, fill stays NONE from the left column. The field then
      // keeps its preferred width, but the column still takes all the extra space.
      if (expandRightColumn) {
        c.fill = GridBagConstraints.HORIZONTAL;
      }
      c.weightx = 1.0;
      gridbag.setConstraints(rightColumn[i], c);
      container.add(rightColumn[i]);
    }
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static void buildFormColumnLayout(
      final String[] leftLabel,
      final Component[] rightColumn,
      final Container container,
      final boolean expandRightColumn) {
    buildFormColumnLayout(createLabels(leftLabel), rightColumn, container, expandRightColumn);
  }

  /**
   * @param labelArray String-Array with text of the labels
   * @return Array of JLabel correspondent to String-Array
   */
  public static JLabel[] createLabels(final String[] labelArray) {
    // A null array throws NullPointerException. Each label copies the string at the same index.
    final JLabel[] labels = new JLabel[labelArray.length];
    for (int i = 0; i < labelArray.length; i++) {
      labels[i] = new JLabel(labelArray[i]);
    }
    return labels;
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static JPanel buildButtonPanel(final Component[] components) {
    // At least one component is required. Null or empty input throws IllegalArgumentException.
    if (components == null || components.length == 0) {
      throw new IllegalArgumentException("At least one component has to be specified for laying out as Button panel.");
    }
    GridDialogLayoutData layoutData = new GridDialogLayoutData();
    // All buttons share one layout data, so each is at least 70 pixels wide and filled to its
    // column width.
    layoutData.setWidthHint(70);
    layoutData.setHorizontalAlignment(GridAlignment.FILL);
    // The extra column holds the glue filler, which pushes the buttons to the right edge. For
    // example, 3 buttons make 4 columns.
    final JPanel panel = new JPanel(new GridDialogLayout(components.length + 1, false));
    panel.setBorder(new EmptyBorder(10, 20, 4, 4));
    // create Filler
    panel.add(Box.createGlue(), GridDialogLayoutData.FILL_HORIZONTAL);
    for (int i = 0; i < components.length; i++) {
      panel.add(components[i], layoutData);
    }
    return panel;
  }

  /**
   * @deprecated do not use any more.
   */
  @Deprecated
  public static JPanel buildVerticalButtonPanel(final Component[] components) {
    if (components == null || components.length == 0) {
      throw new IllegalArgumentException("At least one component has to be specified for laying out as Button panel.");
    }
    GridDialogLayoutData gridLayoutData = new GridDialogLayoutData();
    gridLayoutData.setWidthHint(70);
    gridLayoutData.setHorizontalAlignment(GridAlignment.FILL);
    // One column, so the buttons stack vertically with the same 70 pixel width hint.
    final JPanel panel = new JPanel(new GridDialogLayout(1, false));
    panel.setBorder(new EmptyBorder(0, 5, 15, 2));
    for (int i = 0; i < components.length; i++) {
      panel.add(components[i], gridLayoutData);
    }
    return panel;
  }

  /**
   * Empty border using the component spacing on all four sides.
   */
  public static Border createEmptyComponentBorder() {
    return BorderFactory.createEmptyBorder(
        getComponentSpacing(),
        getComponentSpacing(),
        getComponentSpacing(),
        getComponentSpacing());

  }

}
