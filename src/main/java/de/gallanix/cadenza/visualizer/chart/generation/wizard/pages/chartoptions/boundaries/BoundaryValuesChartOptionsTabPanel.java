/*
 * Provides the chart options tab for boundary values, with one editable table for the Y axis and
 * one for the X axis. Each table is backed by its own BoundaryValuesModel, and every change in
 * either model is passed on through the tab's inherited fireChangeEvent. createContent must run
 * before the load, save, focus or enable methods, because it creates the models and panels those
 * methods use. Loading copies the arrays from the template's chart options into the models; saving
 * copies them back.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.boundaries;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ChartOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.AbstractChartOptionsTabPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class BoundaryValuesChartOptionsTabPanel extends AbstractChartOptionsTabPanel {

  private BoundaryValuesPanel panelY;
  private BoundaryValuesPanel panelX;
  private BoundaryValuesModel viewModelY;
  private BoundaryValuesModel viewModelX;

  @Override
  public JComponent createContent() {
    // Both models and panels are created here rather than in field initializers. Calling
    // initializeControlsFromData first would throw a NullPointerException.
    viewModelY = new BoundaryValuesModel();
    viewModelY.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    });
    viewModelX = new BoundaryValuesModel();
    viewModelX.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    });
    JPanel content = new JPanel(new GridDialogLayout(1, false));
    // The Y table is added before the X table, so it appears above it in the single-column layout.
    panelY = addBoundaryValuesPanel(content, viewModelY,
        SimpleChartGenerationResources.getInstance().getString("AxisOptionsPanel.yAxisTitle")); //$NON-NLS-1$
    panelX = addBoundaryValuesPanel(content, viewModelX,
        SimpleChartGenerationResources.getInstance().getString("AxisOptionsPanel.xAxisTitle")); //$NON-NLS-1$
    return content;
  }

  private BoundaryValuesPanel addBoundaryValuesPanel(
      JPanel content,
      BoundaryValuesModel viewModel,
      String title) {
    BoundaryValuesPanel boundaryPanel = new BoundaryValuesPanel(viewModel);
    // Each table is wrapped in a titled border whose heading comes from the resource bundle.
    content.add(new TitledPanel(title, boundaryPanel.getContent()),
        GridDialogLayoutData.FILL_HORIZONTAL);
    return boundaryPanel;
  }

  @Override
  public String getTitle() {
    return "Grenzwerte"; //$NON-NLS-1$
  }

  @Override
  public void initializeControlsFromData(SimpleChartGenerationModel model) {
    final ChartOptions chartOptions = model.getTemplate().getChartOptions();
    // setValues fires a change event on each model, so loading also calls fireChangeEvent twice
    // through the listeners above.
    viewModelY.setValues(chartOptions.getBoundaryValuesY());
    viewModelX.setValues(chartOptions.getBoundaryValuesX());
    updateEnabled(model);
  }

  private void updateEnabled(SimpleChartGenerationModel model) {
    // Only the X table depends on the model: it is enabled when that attribute is numeric and
    // disabled otherwise. This code never disables the Y table.
    panelX.setEnabled(model.isUrbildAttributeNumeric());
  }

  @Override
  public void saveDataToModel(ISimpleChartTemplate template) {
    template.getChartOptions().setBoundaryValuesY(viewModelY.getValues());
    template.getChartOptions().setBoundaryValuesX(viewModelX.getValues());
  }

  @Override
  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    // The tab is offered for every model, whatever its attributes.
    return true;
  }

  @Override
  public void requestFocus() {
    panelY.requestFocus();
  }

}
