// Stand-in for the map engine (GISterm): paints the visible layers of a map model, scaled to its extent.
package gis.gisterm.map;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.rendering.MapRenderingProperties;

import gis.gisterm.gcore.DeviceTransformation;
import gis.gisterm.gcore.GenericLayer;
import gis.gisterm.gcore.WorldBox;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class MapRenderer {

  private static final double MARGIN = 0.05;

  private final IMapModel mapModel;
  private final boolean useSuggestedWorldBox;
  private Color backgroundColor;

  /** useSuggestedWorldBox: show the world box suggested by the model's view properties, if any. */
  public MapRenderer(IMapModel mapModel, boolean useSuggestedWorldBox) {
    this.mapModel = mapModel;
    this.useSuggestedWorldBox = useSuggestedWorldBox;
  }

  public void setBackgroundColor(Color backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  /** The suggested box (if used and set), else the extent of all layers with a margin; null for an empty map. */
  public IWorldBox getWorldBox() {
    IWorldBox suggested = mapModel.getViewProperties().getSuggestedWorldBox();
    if (useSuggestedWorldBox && suggested != null) {
      return suggested;
    }
    IWorldBox extent = mapModel.getExtent();
    if (extent == null) {
      return null;
    }
    // a margin, so that symbols on the border are shown whole
    double margin = Math.max(Math.max(extent.getWidth(), extent.getHeight()) * MARGIN, 1);
    return new WorldBox(extent.getMinX() - margin, extent.getMaxY() + margin, extent.getMaxX() + margin,
        extent.getMinY() - margin);
  }

  public void render(Graphics2D graphics, Dimension size, MapRenderingProperties properties) {
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, properties.isAntialiasing()
        ? RenderingHints.VALUE_ANTIALIAS_ON
        : RenderingHints.VALUE_ANTIALIAS_OFF);
    render(graphics, size, getWorldBox(), properties.getScaleFactor());
  }

  public void render(Graphics2D graphics, Dimension size, IWorldBox worldBox, double scaleFactor) {
    if (backgroundColor != null) {
      graphics.setColor(backgroundColor);
      graphics.fillRect(0, 0, size.width, size.height);
    }
    if (worldBox == null) {
      return;
    }
    DeviceTransformation transformation = new DeviceTransformation(worldBox, size);
    for (ITheme theme : mapModel.getThemeModel().getThemes()) {
      for (GenericLayer layer : theme.getAllLayers()) {
        if (layer.isVisible()) {
          layer.paint(graphics, transformation, scaleFactor);
        }
      }
    }
  }
}
