/*
 * Base for snapping settings panels that place check boxes in a grid dialog layout, each spanning
 * the given number of columns.
 */
package de.gallanix.smartgraphics.view.snap;

import de.gallanix.lib.basics.measure.Unit;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public abstract class AbstractSnappingConfigurationPanel {

  protected static final Unit SPACING_UNIT = Unit.CENTIMETER;
  /**
   * Subclasses must assign this panel before addCheckBox or getContent is used.
   */
  protected JPanel content;

  public JPanel getContent() {
    return content;
  }

  protected void addCheckBox(JCheckBox checkBox, int columnCount) {
    GridDialogLayoutData data = new GridDialogLayoutData();
    data.setHorizontalSpan(columnCount);
    content.add(checkBox, data);
  }
}
