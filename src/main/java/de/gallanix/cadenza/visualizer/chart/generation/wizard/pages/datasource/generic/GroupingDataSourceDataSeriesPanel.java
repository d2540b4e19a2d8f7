/*
 * Builds the Swing form for the grouping data-series mode, where series come from grouping a table
 * by one attribute. It stacks three parts: a GroupingDetailPanel that picks the grouping and value
 * attributes, an AttributeValueDataSeriesPanel that lists the series, and an options row holding a
 * DataUrbildPanel and a DataSortingPanel. Every part is handed the template's root data set. All
 * layout work happens once in the constructor, and getContent returns that finished panel.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.AttributeValueDataSeriesPanel;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.GridDialogPanel;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class GroupingDataSourceDataSeriesPanel {

  /**
   * Built once in the constructor and returned unchanged by getContent, so one instance always
   * shows the same component tree.
   */
  private final JPanel content;
  private final SimpleChartGenerationModel model;

  public GroupingDataSourceDataSeriesPanel(final SimpleChartGenerationModel model) {
    this.model = model;

    // The same root data set object is given to every sub-panel below.
    final DataSet rootDataSet = model.getTemplate().getDataSetMap().getRootDataSet();
    final AttributeValueDataSeriesPanel attributeValueDataSeriesPanel = new AttributeValueDataSeriesPanel(
        rootDataSet.getAttributeValueDataSeriesList(),
        rootDataSet);
    // GroupingDetailPanel looks up its table result through the data set's table result key. The
    // urbild and sorting panels below use the model's root result instead.
    final GroupingDetailPanel detailPanel = new GroupingDetailPanel(model,
        model.getTemplate().getDataSetMap().getRootDataSet());

    // A single column, so the detail panel sits above the series list with component spacing
    // between them.
    final JPanel groupingDataSeriesPanel = new JPanel(new GridDialogLayout(
        1,
        false,
        LayoutUtilities.getComponentSpacing(),
        LayoutUtilities.getComponentGroupsSpacing()));
    groupingDataSeriesPanel.add(detailPanel.getContent());
    // FILL_HORIZONTAL stretches the series list to the column width, while the detail panel keeps
    // its preferred width.
    groupingDataSeriesPanel.add(attributeValueDataSeriesPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);

    final DataUrbildPanel urbildPanel = new DataUrbildPanel(getModel()
        .getTemplate()
        .getDataSetMap()
        .getRootDataSet(),
        TableAttributeDescriptionUtilities.getTableAttributes(getModel().getTableResultMap().getRootResult()));
    final DataSortingPanel sortingPanel = new DataSortingPanel(getModel()
        .getTemplate()
        .getDataSetMap()
        .getRootDataSet(),
        TableAttributeDescriptionUtilities.getTableAttributes(getModel().getTableResultMap().getRootResult()));

    // The urbild and sorting controls share one grid panel and appear in the order they are added.
    GridDialogPanel optionsPanel = new GridDialogPanel(false);
    optionsPanel.add(urbildPanel);
    optionsPanel.add(sortingPanel);

    // The left-aligned FlowLayout keeps the options at their preferred width on the left, even
    // though bottomPanel itself is stretched horizontally in the outer grid.
    final JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    bottomPanel.add(optionsPanel.getContent());

    // The outer column separates the grouping block from the options row by the larger
    // component-groups spacing.
    final GridDialogLayout gridDialogLayout = new GridDialogLayout(1, false);
    gridDialogLayout.setVerticalSpacing(LayoutUtilities.getComponentGroupsSpacing());
    final JPanel panel = new JPanel(gridDialogLayout);
    panel.add(groupingDataSeriesPanel, GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(bottomPanel, GridDialogLayoutData.FILL_HORIZONTAL);
    this.content = panel;
  }

  private SimpleChartGenerationModel getModel() {
    return model;
  }

  public JComponent getContent() {
    return this.content;
  }

  /**
   * Focus is requested on the outer panel, not on any particular input inside it.
   */
  public void requestFocus() {
    this.content.requestFocus();
  }

}
