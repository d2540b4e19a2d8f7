/*
 * Label-options panel for the y axis, which is always treated as numeric and adds nothing to the
 * shared label handling.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.labels;

import de.gallanix.cadenza.visualizer.chart.generation.model.AxisType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.YAxisSettings;

public class YAxisLabelOptionsPanel extends AbstractAxisLabelOptionsPanel {

  public YAxisLabelOptionsPanel(String yAxisLabel) {
    super(yAxisLabel);
  }

  /**
   * The caller's flag is passed through unchanged, while the axis type is fixed to NUMERIC.
   */
  public void initializeFromData(YAxisSettings axisSettings, boolean resultProvidesFormat) {
    initializeCommonFromData(axisSettings, AxisType.NUMERIC, resultProvidesFormat);
  }

  public void saveDataToModel(YAxisSettings axisSettings) {
    saveCommonDataToModel(axisSettings);
  }

}
