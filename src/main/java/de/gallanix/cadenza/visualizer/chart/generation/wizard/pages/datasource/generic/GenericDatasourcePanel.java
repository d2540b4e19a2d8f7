/*
 * Stacks the data set name field above the grouping controls in one column, both editing the root
 * data set of the given model. Focus requests go to the grouping controls.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class GenericDatasourcePanel {

  private final JPanel content;
  private final GroupingPanel groupingPanel;

  public GenericDatasourcePanel(SimpleChartGenerationModel model) {
    DataSet rootDataSet = model.getTemplate().getDataSetMap().getRootDataSet();
    DataSetNamePanel namePanel = new DataSetNamePanel(rootDataSet);
    groupingPanel = new GroupingPanel(model);
    // One column, with group-sized vertical gaps between the name row and the grouping block.
    GridDialogLayout gridDialogLayout = new GridDialogLayout(1, false);
    gridDialogLayout.setVerticalSpacing(LayoutUtilities.getComponentGroupsSpacing());
    JPanel panel = new JPanel(gridDialogLayout);
    panel.add(namePanel.getContent());
    // Only the grouping block fills the width; the name row keeps its natural size.
    panel.add(groupingPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    this.content = panel;
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * Focus goes to the grouping controls rather than the name field.
   */
  public void requestFocus() {
    groupingPanel.requestFocus();
  }
}
