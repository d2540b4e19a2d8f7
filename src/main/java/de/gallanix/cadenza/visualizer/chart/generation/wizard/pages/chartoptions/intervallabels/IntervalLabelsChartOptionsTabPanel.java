/*
 * Wizard tab for interval labels that wraps the chart's IntervalLabelOptions in an
 * IntervalLabelsModel. createContent builds the editor around that model and passes each model
 * change on as a tab change event. saveDataToModel writes the model's current options object back
 * into the template. The tab is offered only for 2D business charts whose first relevant data set
 * has a cartesian, non-inverted chart type. createContent has to run before requestFocus, because
 * panel is null until then.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.AbstractChartOptionsTabPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class IntervalLabelsChartOptionsTabPanel extends AbstractChartOptionsTabPanel {
  private IntervalLabelsPanel panel;
  private IntervalLabelsModel viewModel;

  public IntervalLabelsChartOptionsTabPanel(IntervalLabelOptions options) {
    viewModel = new IntervalLabelsModel(options);
  }

  @Override
  public JComponent createContent() {
    viewModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    });

    // The panel and all its sub-views share viewModel, so edits land directly in the options
    // object it holds.
    panel = new IntervalLabelsPanel(viewModel);

    final JPanel content = new JPanel(new GridDialogLayout(1, false));
    content.add(panel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    return content;
  }

  @Override
  public String getTitle() {
    return "Bereichsbeschriftungen";
  }

  @Override
  public void initializeControlsFromData(SimpleChartGenerationModel model) {
    // the view model edits the options directly
  }

  @Override
  public void saveDataToModel(ISimpleChartTemplate template) {
    // the import replaces the view model's options object, so it is handed back to the template
    template.getChartOptions().setIntervalLabelOptions(viewModel.getOptions());
  }

  @Override
  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    // Any visualization type other than 2D business chart disables the tab before the data set is
    // looked at.
    if ((model.getTemplate().getVisualizationType() != DChartVisualizationType.BUSINESS_CHART_2D)) {
      return false;
    }

    // Only the first relevant data set key is checked; an empty key array throws here.
    final DataSet dataSet = model.getTemplate().getDataSetMap().getDataSet(model.getRelevantDataSetKeys()[0]);
    final DChartType chartType = dataSet.getChartType();
    // For example, a cartesian chart whose axes are inverted is rejected, and so is a
    // non-cartesian one.
    return chartType.isCartesianAxis() && !chartType.isInverted();
  }

  @Override
  public void requestFocus() {
    // panel is assigned only in createContent.
    panel.requestFocus();
  }
}
