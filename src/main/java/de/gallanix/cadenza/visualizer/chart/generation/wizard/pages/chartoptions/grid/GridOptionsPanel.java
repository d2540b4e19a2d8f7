/*
 * A grid-line tab for the X and Y axes, offered only for BUSINESS_CHART_2D templates. Unlike the
 * display tab, it works on copies. initializeControlsFromData loads each axis's GridProperties
 * into a GridPanel, and saveDataToModel builds fresh GridProperties from the controls and sets
 * them on the template's axis settings. One shared listener re-fires changes from either GridPanel
 * as this tab's change event. createContent must run before the other methods, because they use
 * the panels it creates.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.grid;

import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.AbstractChartOptionsTabPanel;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;

public class GridOptionsPanel extends AbstractChartOptionsTabPanel {

  private GridPanel xAxisGridPanel;
  private GridPanel yAxisGridPanel;

  @Override
  public JComponent createContent() {
    xAxisGridPanel = new GridPanel();
    yAxisGridPanel = new GridPanel();

    // One listener serves both axes, since the tab only signals that something changed, not which
    // axis.
    final ChangeListener changeListener = new ChangeListener() {

      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    };
    xAxisGridPanel.addChangeListener(changeListener);
    yAxisGridPanel.addChangeListener(changeListener);

    JPanel panel = new JPanel(new GridDialogLayout(1, false));
    panel.add(new TitledPanel("Rubrikenachse (X):", xAxisGridPanel.getContent())); //$NON-NLS-1$
    panel.add(new TitledPanel("Gr\u00f6\u00dfenachse (Y):", yAxisGridPanel.getContent())); //$NON-NLS-1$
    return panel;
  }

  @Override
  public String getTitle() {
    return "Gitternetzlinien"; //$NON-NLS-1$
  }

  @Override
  public void initializeControlsFromData(SimpleChartGenerationModel model) {
    xAxisGridPanel.setGridProperties(model.getTemplate().getDataSetMap().getXAxisSettings().getGridProperties());
    yAxisGridPanel.setGridProperties(model.getTemplate().getDataSetMap().getYAxisSettings().getGridProperties());
  }

  @Override
  public void saveDataToModel(ISimpleChartTemplate template) {
    // Each save replaces the template's grid properties with newly built objects instead of
    // mutating the previous ones.
    template.getDataSetMap().getXAxisSettings().setGridProperties(xAxisGridPanel.getGridProperties());
    template.getDataSetMap().getYAxisSettings().setGridProperties(yAxisGridPanel.getGridProperties());
  }

  @Override
  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    // Any other type, including MAP_CHART, makes this tab unavailable.
    return model.getTemplate().getVisualizationType() == DChartVisualizationType.BUSINESS_CHART_2D;
  }

  @Override
  public void requestFocus() {
    xAxisGridPanel.requestFocus();
  }
}
