/*
 * Builds the Swing form for the non-grouping data-series mode, where each series comes from a
 * separate attribute. It shows a caption, then an AttributeNameDataSeriesPanel over the root data
 * set and the root result's table attributes, then an options row with DataUrbildPanel and
 * DataSortingPanel. It has the same bottom-row structure as the grouping variant, and the layout
 * is built once in the constructor.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.AttributeNameDataSeriesPanel;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.GridDialogPanel;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class NonGroupingDataSourceDataSeriesPanel {

  private final JPanel content;
  private final SimpleChartGenerationModel model;

  public NonGroupingDataSourceDataSeriesPanel(final SimpleChartGenerationModel model) {
    this.model = model;

    final DataSet rootDataSet = model.getTemplate().getDataSetMap().getRootDataSet();
    // The series panel receives the data set, its attribute-name series list, and every attribute
    // of the model's root table result.
    final AttributeNameDataSeriesPanel attributeNameDataSeriesPanel = new AttributeNameDataSeriesPanel(
        rootDataSet,
        rootDataSet.getAttributeNameDataSeriesList(),
        TableAttributeDescriptionUtilities.getTableAttributes(model.getTableResultMap().getRootResult()));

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

    GridDialogPanel optionsPanel = new GridDialogPanel(false);
    optionsPanel.add(urbildPanel);
    optionsPanel.add(sortingPanel);

    // The left-aligned flow wrapper keeps the option controls at their preferred width, while the
    // row itself is stretched horizontally.
    final JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    bottomPanel.add(optionsPanel.getContent());

    // The one-column grid stacks caption, series panel and options, separated by the
    // component-groups spacing.
    final GridDialogLayout gridDialogLayout = new GridDialogLayout(1, false);
    gridDialogLayout.setVerticalSpacing(LayoutUtilities.getComponentGroupsSpacing());
    final JPanel panel = new JPanel(gridDialogLayout);
    panel.add(new JLabel("Datenserien:"));
    panel.add(attributeNameDataSeriesPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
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
   * Focus is requested on the outer panel, not on a specific input inside it.
   */
  public void requestFocus() {
    this.content.requestFocus();
  }

}
