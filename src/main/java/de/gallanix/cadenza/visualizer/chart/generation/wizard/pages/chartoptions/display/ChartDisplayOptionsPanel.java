/*
 * A tab for chart display options that edits a shared ChartOptions object in place instead of
 * copying values back. The constructor subscribes to the display-size options, the chart-area
 * properties and the chart properties, and re-fires each of their changes as this tab's own change
 * event. createContent builds a size sub-panel and an area sub-panel over those same objects, so
 * every edit reaches the options at once and saveDataToModel has nothing to write.
 * initializeControlsFromData and requestFocus use the sub-panels, so createContent must run before
 * either of them.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.display;

import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.pro.ChartAreaOptionsPanel;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ChartOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.AbstractChartOptionsTabPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.displaysize.ChartDisplaySizePanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;

public class ChartDisplayOptionsPanel extends AbstractChartOptionsTabPanel {

  /**
   * The shared options whose sub-objects both sub-panels edit directly; the three listeners stay
   * attached to them for the lifetime of this tab.
   */
  private final ChartOptions options;
  private ChartDisplaySizePanel chartDisplaySizePanel;
  private ChartAreaOptionsPanel chartAreaOptionsPanel;

  public ChartDisplayOptionsPanel(final ChartOptions options) {
    this.options = options;
    // A null argument is rejected here, before any listener is attached, so the registrations
    // below never dereference null.
    Ensure.ensureArgumentNotNull(options);
    this.options.getDisplaySizeOptions().addChangeListener(new ChangeListener() {

      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    });

    this.options.getChartAreaProperties().addPropertyChangeListener(new PropertyChangeListener() {

      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        fireChangeEvent();
      }
    });

    this.options.getChartProperties().addPropertyChangeListener(new PropertyChangeListener() {

      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        fireChangeEvent();
      }
    });
  }

  @Override
  public JComponent createContent() {
    // Both sub-panels receive the live option objects rather than copies, which is why
    // saveDataToModel can stay empty.
    chartDisplaySizePanel = new ChartDisplaySizePanel(options.getDisplaySizeOptions());
    chartAreaOptionsPanel = new ChartAreaOptionsPanel(
        options.getChartAreaProperties(),
        options.getChartProperties());

    JPanel panel = new JPanel(new GridDialogLayout(1, false));
    panel.add(new TitledPanel("Gr\u00f6\u00dfe", chartDisplaySizePanel.getContent())); //$NON-NLS-1$
    panel.add(chartAreaOptionsPanel.getContent());
    return panel;
  }

  @Override
  public String getTitle() {
    return "Darstellung"; //$NON-NLS-1$
  }

  @Override
  public void initializeControlsFromData(SimpleChartGenerationModel model) {
    // Every visualization type other than MAP_CHART counts as 2D here. For example,
    // BUSINESS_CHART_2D enables the size controls and the background color, while MAP_CHART
    // disables both. This reads the sub-panel fields, so createContent must have run first.
    boolean is2DChart = model.getTemplate().getVisualizationType() != DChartVisualizationType.MAP_CHART;
    chartDisplaySizePanel.setEnabled(is2DChart);
    chartAreaOptionsPanel.setBackgroundColorEnabled(is2DChart);
  }

  @Override
  public void saveDataToModel(ISimpleChartTemplate template) {
    // The panels adjust directly the corresponding options objects
    // No need to write data to the model here.
  }

  @Override
  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    // Enabled for all kinds of charts.
    return true;
  }

  @Override
  public void requestFocus() {
    // The size panel passes focus on to its size-specified radio button.
    chartDisplaySizePanel.requestFocus();
  }

}
