/*
 * Contract for writing chart settings into a preferences node and reading them back; store methods
 * take a default value next to the current one, and load methods update the passed object in
 * place.
 */
package de.gallanix.cadenza.visualizer.chart.generation.preferences;

import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.GridProperties;
import de.gallanix.cadenza.pro.module.preferences.ICadenzaPreferences;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractAxisSettings;

public interface IChartGenerationPreferencesPersister {

  /**
   * Writes header-style colours and font; also used for footers.
   */
  public void storeHeaderProperties(ICadenzaPreferences headerPropertiesPreferences,
      DHeaderProperties headerProperties, DHeaderProperties defaultHeaderProperties);

  /**
   * Writes the axis font and the axis grid settings.
   */
  public void storeAxisProperties(ICadenzaPreferences axisPropertiesPreferences, AbstractAxisSettings axisSettings,
      AbstractAxisSettings defaultAxisSettings);

  /**
   * Writes legend position and orientation.
   */
  public void storeLegendProperties(ICadenzaPreferences legendPropertiesPreferences,
      DLegendProperties legendProperties, DLegendProperties defaultLegendProperties);

  /**
   * Writes grid visibility and colour.
   */
  public void storeGridProperties(ICadenzaPreferences gridPropertiesPreferences, GridProperties gridProperties,
      GridProperties defaultGridProperties);

  /**
   * Reads header-style settings into the given object; the object's values act as fallbacks.
   */
  public void loadHeaderProperties(ICadenzaPreferences headerPropertiesPreferences, DHeaderProperties headerProperties);

  public void loadGridProperties(ICadenzaPreferences gridPropertiesPreferences, GridProperties gridProperties);

  public void loadLegendProperties(ICadenzaPreferences legendPropertiesPreferences, DLegendProperties legendProperties);

  /**
   * Reads the axis font and its grid settings into the given axis settings.
   */
  public void loadAxisProperties(ICadenzaPreferences axisPropertiesPreferences, AbstractAxisSettings axisSettings);

}
