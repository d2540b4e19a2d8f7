/*
 * Writes and reads single chart settings (header and footer colours and font, legend position and
 * orientation, axis font, grid visibility and colour) as keyed values in a given preferences node.
 * Each store method hands the preferences both the current and the default value for a key. Each
 * load method asks for a key with the object's present value as the fallback and then writes the
 * results back into that same object. Axis settings nest their grid under a "gridProperties" child
 * node, so axis storing and loading reach the grid methods through that node.
 */
package de.gallanix.cadenza.visualizer.chart.generation.preferences;

import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DOrientation;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.GridProperties;
import de.gallanix.cadenza.pro.module.preferences.ICadenzaPreferences;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractAxisSettings;

import java.awt.Color;

import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.swing.font.FontFactory;

public class ChartGenerationPreferencesPersister implements IChartGenerationPreferencesPersister {

  /**
   * Name of the child node below an axis node that holds the grid settings.
   */
  private static final String GRID_PROPERTIES_KEY = "gridProperties"; //$NON-NLS-1$
  private static final String BACKGROUND_COLOR_KEY = "backgroundColor"; //$NON-NLS-1$
  private static final String COLOR_KEY = "color"; //$NON-NLS-1$
  private static final String FONT_KEY = "font"; //$NON-NLS-1$
  private static final String FOREGROUND_COLOR_KEY = "foregroundColor";  //$NON-NLS-1$
  private static final String ORIENTATION_KEY = "orientation";  //$NON-NLS-1$
  private static final String POSITION_KEY = "position";  //$NON-NLS-1$
  private static final String VISIBILITY_KEY = "visibility";  //$NON-NLS-1$

  /**
   * Header fonts are kept as FontDescription values, made from the font with FontFactory; loading
   * turns them back into a font.
   */
  @Override
  public void storeHeaderProperties(ICadenzaPreferences headerPropertiesPreferences, DHeaderProperties headerProperties,
      DHeaderProperties defaultHeaderProperties) {
    headerPropertiesPreferences.putColor(BACKGROUND_COLOR_KEY, headerProperties
        .getBackgroundColor(), defaultHeaderProperties.getBackgroundColor());
    headerPropertiesPreferences.putColor(FOREGROUND_COLOR_KEY, headerProperties
        .getForegroundColor(), defaultHeaderProperties.getForegroundColor());
    headerPropertiesPreferences.putFontDescription(FONT_KEY, FontFactory
        .createFontDescription(headerProperties.getFont()), FontFactory
        .createFontDescription(defaultHeaderProperties.getFont()));
  }

  /**
   * Stores the axis font directly, then the grid settings one level down in the "gridProperties"
   * node.
   */
  @Override
  public void storeAxisProperties(ICadenzaPreferences axisPropertiesPreferences, AbstractAxisSettings axisSettings,
      AbstractAxisSettings defaultAxisSettings) {
    axisPropertiesPreferences.putFontDescription(FONT_KEY, axisSettings.getFontDescription(),
        defaultAxisSettings.getFontDescription());
    storeGridProperties(axisPropertiesPreferences.node(GRID_PROPERTIES_KEY), axisSettings
        .getGridProperties(), defaultAxisSettings.getGridProperties());
  }

  /**
   * Position and orientation are saved by their description strings; loading maps them back with
   * getByDescription.
   */
  @Override
  public void storeLegendProperties(ICadenzaPreferences legendPropertiesPreferences, DLegendProperties legendProperties,
      DLegendProperties defaultLegendProperties) {
    legendPropertiesPreferences.putString(POSITION_KEY, legendProperties.getPosition().getDescription(),
        defaultLegendProperties.getPosition().getDescription());
    legendPropertiesPreferences.putString(ORIENTATION_KEY, legendProperties.getOrientation().getDescription(),
        defaultLegendProperties.getOrientation().getDescription());
  }

  /**
   * Grid visibility is a boolean key and the grid colour a colour key in the given node.
   */
  @Override
  public void storeGridProperties(ICadenzaPreferences gridPropertiesPreferences, GridProperties gridProperties,
      GridProperties defaultGridProperties) {
    gridPropertiesPreferences.putBoolean(VISIBILITY_KEY, gridProperties.isVisible(), defaultGridProperties.isVisible());
    gridPropertiesPreferences.putColor(COLOR_KEY, gridProperties.getColor(), defaultGridProperties.getColor());
  }

  /**
   * All three values are read before any setter runs, each falling back to the header's current
   * value when the key is absent.
   */
  @Override
  public void loadHeaderProperties(ICadenzaPreferences headerPropertiesPreferences, DHeaderProperties headerProperties) {
    Color backgroundColor = headerPropertiesPreferences.getColor(BACKGROUND_COLOR_KEY, headerProperties
        .getBackgroundColor());
    Color foregroundColor = headerPropertiesPreferences.getColor(FOREGROUND_COLOR_KEY, headerProperties
        .getForegroundColor());
    FontDescription font = headerPropertiesPreferences.getFontDescription(FONT_KEY, FontFactory
        .createFontDescription(headerProperties.getFont()));
    headerProperties.setBackgroundColor(backgroundColor);
    headerProperties.setForegroundColor(foregroundColor);
    // The stored description becomes a font again, the reverse of the conversion done when
    // storing.
    headerProperties.setFont(FontFactory.createFont(font));
  }

  /**
   * Missing keys leave visibility and colour as they were, because their current values are the
   * fallbacks.
   */
  @Override
  public void loadGridProperties(ICadenzaPreferences gridPropertiesPreferences, GridProperties gridProperties) {
    boolean visibility = gridPropertiesPreferences.getBoolean(VISIBILITY_KEY, gridProperties.isVisible());
    Color color = gridPropertiesPreferences.getColor(COLOR_KEY, gridProperties.getColor());
    gridProperties.setVisible(visibility);
    gridProperties.setColor(color);
  }

  /**
   * The fallback is the current value's description, so a missing key resolves back to the same
   * position or orientation.
   */
  @Override
  public void loadLegendProperties(ICadenzaPreferences legendPropertiesPreferences, DLegendProperties legendProperties) {
    String positionDescription = legendPropertiesPreferences.getString(POSITION_KEY, legendProperties.getPosition()
        .getDescription());
    String orientationDescription = legendPropertiesPreferences.getString(ORIENTATION_KEY, legendProperties
        .getOrientation().getDescription());
    legendProperties.setPosition(DPosition.getByDescription(positionDescription));
    legendProperties.setOrientation(DOrientation.getByDescription(orientationDescription));
  }

  /**
   * Loads the grid from the "gridProperties" child node, matching the layout storeAxisProperties
   * writes.
   */
  @Override
  public void loadAxisProperties(ICadenzaPreferences axisPropertiesPreferences, AbstractAxisSettings axisSettings) {
    FontDescription fontDescription = axisPropertiesPreferences.getFontDescription(FONT_KEY, axisSettings
        .getFontDescription());
    loadGridProperties(axisPropertiesPreferences.node(GRID_PROPERTIES_KEY), axisSettings.getGridProperties());
    axisSettings.setFontDescription(fontDescription);
  }

}
