/*
 * Builds the option panels for the chart dialog and for the chart wizard as arrays whose order
 * becomes the tab order. Both read the table attributes of the root result once and share them
 * between the title and axis panels. The dialog list starts with a data series panel, while the
 * wizard list leaves it out and adds a map chart panel built from the context's geo repository
 * tree, its model and the root result's repository name. The interval label and display panels get
 * objects taken from the template's chart options when the array is built.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.visualizer.chart.generation.dialog.dataseries.DataSeriesOptionsPanel;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.AxisOptionsPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.boundaries.BoundaryValuesChartOptionsTabPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.display.ChartDisplayOptionsPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.grid.GridOptionsPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels.IntervalLabelsChartOptionsTabPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.legend.LegendOptionsPanel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.title.TitleOptionsPanel;

public class ChartOptionsPanelsFactory {

  public static IChartOptionsPanel[] createChartOptionsPanelsForDialog(SimpleChartGenerationModel model) {
    IColumnAttribute[] attributes =
        TableAttributeDescriptionUtilities.getTableAttributes(model.getTableResultMap().getRootResult());
    // Eight panels; the data series panel comes first here and no map panel is included.
    return new IChartOptionsPanel[] {
      new DataSeriesOptionsPanel(model),
      new TitleOptionsPanel(attributes),
      new AxisOptionsPanel(attributes),
      new GridOptionsPanel(),
      new LegendOptionsPanel(),
      new BoundaryValuesChartOptionsTabPanel(),
      new IntervalLabelsChartOptionsTabPanel(model.getTemplate().getChartOptions().getIntervalLabelOptions()),
      new ChartDisplayOptionsPanel(model.getTemplate().getChartOptions())
    };
  }

  public static IChartOptionsPanel[] createChartOptionsPanelsForWizard(SimpleChartGenerationModel model) {
    IColumnAttribute[] attributes =
        TableAttributeDescriptionUtilities.getTableAttributes(model.getTableResultMap().getRootResult());
    // Eight panels; the title panel comes first, and ChartOptionsPage focuses the first panel on
    // requestFocus.
    return new IChartOptionsPanel[] {
      new TitleOptionsPanel(attributes),
      new AxisOptionsPanel(attributes),
      new GridOptionsPanel(),
      new LegendOptionsPanel(),
      new MapChartOptionsPanel(
          model.getContext().getGeoRepositoryRawNavigatorTree(),
          model.getContext().getCadenzaModel(),
          model.getTableResultMap().getRootResult().getCadenzaObjectType().getRepositoryName()),
      new BoundaryValuesChartOptionsTabPanel(),
      new IntervalLabelsChartOptionsTabPanel(model.getTemplate().getChartOptions().getIntervalLabelOptions()),
      new ChartDisplayOptionsPanel(model.getTemplate().getChartOptions())
    };
  }
}
