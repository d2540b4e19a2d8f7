/*
 * Scale options for the y axis, which always holds numbers. The settings store a missing bound as
 * NaN, while the interval model marks it by switching the boundary off, so this class converts
 * between the two in both directions.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.scale;

import de.gallanix.cadenza.pro.view.interval.IntervalSelectionComponent;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.YAxisSettings;

import javax.swing.JComponent;

public class YAxisScaleOptionsPanel extends AbstractAxisScaleOptionsPanel {

  public YAxisScaleOptionsPanel(String yAxisLabel) {
    super(yAxisLabel);
  }

  /**
   * For example, a minimum of NaN becomes null, which leaves the lower boundary inactive, while a
   * maximum of 5 becomes an active upper boundary of 5.0.
   */
  public void initializeFromData(YAxisSettings axisSettings) {
    initializeCommonFromData(axisSettings, true);

    final double minimum = axisSettings.getMinimum();
    final double maximum = axisSettings.getMaximum();
    setVisibleNumberInterval(
        Double.isNaN(minimum) ? null : new Double(minimum), Double.isNaN(maximum) ? null : new Double(maximum));
  }

  /**
   * An inactive boundary is written back as NaN, so a round trip keeps an unset bound unset.
   */
  public void saveDataToModel(YAxisSettings axisSettings) {
    saveCommonDataToModel(axisSettings);

    final Number minimum = getMinimum();
    axisSettings.setMin(minimum == null ? Double.NaN : minimum.doubleValue());
    final Number maximum = getMaximum();
    axisSettings.setMax(maximum == null ? Double.NaN : maximum.doubleValue());
  }

  /**
   * The numeric editor is used directly, with no card panel, since this axis never shows dates.
   */
  @Override
  protected JComponent createIntervalSelectionComponent(IntervalSelectionComponent doubleIntervalSelectionComponent) {
    return doubleIntervalSelectionComponent.getContent();
  }

}
