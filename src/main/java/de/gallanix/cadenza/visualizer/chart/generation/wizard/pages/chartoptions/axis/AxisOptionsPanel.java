/*
 * Chart wizard tab that groups the axis title, label and scale panels in a JTabbedPane and keeps
 * them in step with the chart model. createContent must run first: it builds the three sub-panels
 * and registers one listener that re-fires their changes from this tab. initializeControlsFromData
 * takes the x-axis type from the first relevant data set and its table result. It then passes the
 * X settings with that type, and the Y settings with the data set's grouping flag, to every
 * sub-panel. saveDataToModel writes both settings back through every sub-panel, and
 * getCurrentErrorMessage returns the most severe message among them.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis;

import de.gallanix.cadenza.visualizer.chart.generation.model.AxisType;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetMap;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.AbstractChartOptionsTabPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.labels.AxisLabelOptionsPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.scale.AxisScaleOptionsPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.title.AxisTitleOptionsPanel;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.HighestPriorityMessageBuilder;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;

public class AxisOptionsPanel extends AbstractChartOptionsTabPanel {

  private final ITableAttributeDescription[] attributes;
  /**
   * Stays null until createContent runs, so every method that loops over it or indexes it needs
   * createContent to have been called first.
   */
  private IAxisOptionsPanel[] axisOptionsPanels;

  public AxisOptionsPanel(ITableAttributeDescription[] attributes) {
    Ensure.ensureArgumentNotNull(attributes);
    this.attributes = attributes;
  }

  public JComponent createContent() {
    String xAxisLabel = "Rubrikenachse (X):";
    String yAxisLabel = "Gr\u00f6\u00dfenachse (Y):";
    // The order sets the tab order and decides that the title panel gets focus in requestFocus.
    axisOptionsPanels = new IAxisOptionsPanel[] {
        new AxisTitleOptionsPanel(attributes, xAxisLabel, yAxisLabel),
        new AxisLabelOptionsPanel(xAxisLabel, yAxisLabel),
        new AxisScaleOptionsPanel(xAxisLabel, yAxisLabel)};
    // One shared listener, so a change in any sub-panel appears as a single change of this tab.
    ChangeListener changeListener = new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    };
    for (int index = 0; index < axisOptionsPanels.length; index++) {
      axisOptionsPanels[index].addChangeListener(changeListener);
    }
    JTabbedPane tabbedPane = new JTabbedPane();
    for (int index = 0; index < axisOptionsPanels.length; index++) {
      IAxisOptionsPanel axisOptionsPanel = axisOptionsPanels[index];
      tabbedPane.addTab(axisOptionsPanel.getTitle(), axisOptionsPanel.getContent());
    }
    return tabbedPane;
  }

  public String getTitle() {
    return SimpleChartGenerationResources.getInstance().getString("AxisOptionsPanel.tabTitle"); //$NON-NLS-1$
  }

  public void initializeControlsFromData(SimpleChartGenerationModel model) {
    DataSetKey[] keys = model.getRelevantDataSetKeys();
    DataSetMap dataSetMap = model.getTemplate().getDataSetMap();
    // Only the first relevant key is used; an empty key array throws
    // ArrayIndexOutOfBoundsException here.
    DataSet dataSet = dataSetMap.getDataSet(keys[0]);
    AxisType xAxisType = model.getXAxisType(
        dataSet,
        model.getTableResultMap().getTableResult(dataSet.getTableResultKey()));
    // Each sub-panel is initialized twice, once for X and once for Y, using the overloads of
    // IAxisOptionsPanel.
    for (int index = 0; index < axisOptionsPanels.length; index++) {
      IAxisOptionsPanel axisOptionsPanel = axisOptionsPanels[index];
      axisOptionsPanel.initializeFromData(dataSetMap.getXAxisSettings(), xAxisType);
      // The data set's grouping flag is passed as the Y axis's resultProvidesFormat flag, which
      // decides whether the result-table format can be chosen.
      axisOptionsPanel.initializeFromData(dataSetMap.getYAxisSettings(), dataSet.isGrouping());
    }
  }

  public void saveDataToModel(ISimpleChartTemplate template) {
    for (int index = 0; index < axisOptionsPanels.length; index++) {
      IAxisOptionsPanel axisOptionsPanel = axisOptionsPanels[index];
      axisOptionsPanel.saveDataToModel(template.getDataSetMap().getXAxisSettings());
      axisOptionsPanel.saveDataToModel(template.getDataSetMap().getYAxisSettings());
    }
  }

  @Override
  public IBasicMessage getCurrentErrorMessage() {
    HighestPriorityMessageBuilder messageBuilder = new HighestPriorityMessageBuilder();
    for (int index = 0; index < axisOptionsPanels.length; index++) {
      // Adds every sub-panel's message, including null ones, and the builder keeps the one with
      // the highest priority.
      messageBuilder.addMessage(axisOptionsPanels[index].getCurrentErrorMessage());
    }
    return messageBuilder.getHighestPriorityMessage();
  }

  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    return true;
  }

  public void requestFocus() {
    // Focuses the first panel in the array, the title panel.
    axisOptionsPanels[0].requestFocus();
  }
}
