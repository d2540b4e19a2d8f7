/*
 * Mutable display options for a map chart. They cover whether pie areas are proportional, whether
 * geo reference lines, points and location titles are shown, the background map settings, and an
 * optional predefined positioning. Defaults are lines and points shown, titles hidden, pies not
 * proportional and no positioning. getClone makes a shallow copy, so the clone shares the same
 * BackgroundMapOptions and positioning objects with the original, and changing one through either
 * copy affects both. equals compares all six fields.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart;

import de.gallanix.cadenza.visualizer.core.backgroundmap.BackgroundMapOptions;

import net.gallanix.commons.core.util.ObjectUtilities;

public class MapChartOptions implements Cloneable {

  private boolean areaProportionalPie = false;
  private boolean geoReferenceLineVisible = true;
  private boolean geoReferencePointVisible = true;
  private boolean geoLocationAsTitlesVisible = false;
  /**
   * Created with the instance and never replaced, so it is never null and equals can call its
   * equals directly.
   */
  private BackgroundMapOptions backgroundMapOptions = new BackgroundMapOptions();
  /**
   * Null until setPredefinedPositioning is called; equals compares it through
   * ObjectUtilities.equals.
   */
  private MapChartPositioning predefinedPositioning;

  public void setAreaProportionalPie(boolean isProportional) {
    areaProportionalPie = isProportional;
  }

  public boolean isAreaProportionalPie() {
    return areaProportionalPie;
  }

  public MapChartOptions getClone() {
    return (MapChartOptions) clone();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof MapChartOptions)) {
      return false;
    }
    final MapChartOptions other = (MapChartOptions) obj;
    // Flags are compared by value, background options by their equals, and the positioning through
    // ObjectUtilities.
    return areaProportionalPie == other.areaProportionalPie
        && geoReferenceLineVisible == other.geoReferenceLineVisible
        && geoReferencePointVisible == other.geoReferencePointVisible
        && geoLocationAsTitlesVisible == other.geoLocationAsTitlesVisible
        && backgroundMapOptions.equals(other.backgroundMapOptions)
        && ObjectUtilities.equals(predefinedPositioning, other.predefinedPositioning);
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: the reference fields still point at the original's objects.
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  public boolean isGeoReferenceLineVisible() {
    return geoReferenceLineVisible;
  }

  public boolean isGeoReferencePointVisible() {
    return geoReferencePointVisible;
  }

  public void setGeoReferenceLineVisible(boolean geoReferenceLineVisible) {
    this.geoReferenceLineVisible = geoReferenceLineVisible;
  }

  public void setGeoReferencePointVisible(boolean geoReferencePointVisible) {
    this.geoReferencePointVisible = geoReferencePointVisible;
  }

  public boolean isGeoLocationAsTitlesVisible() {
    return geoLocationAsTitlesVisible;
  }

  public void setGeoLocationAsTitlesVisible(boolean geoLocationAsTitlesVisible) {
    this.geoLocationAsTitlesVisible = geoLocationAsTitlesVisible;
  }

  /**
   * Returns the live instance, which callers change in place because there is no setter.
   */
  public BackgroundMapOptions getBackgroundMapOptions() {
    return backgroundMapOptions;
  }

  public void setPredefinedPositioning(MapChartPositioning positioning) {
    predefinedPositioning = positioning;
  }

  public MapChartPositioning getPredefinedPositioning() {
    return predefinedPositioning;
  }
}
