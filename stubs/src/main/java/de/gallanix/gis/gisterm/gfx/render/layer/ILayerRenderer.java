// Stand-in for the map engine (GISterm): paints extra content over a layer.
package de.gallanix.gis.gisterm.gfx.render.layer;

import de.gallanix.gis.gisterm.gfx.display.WorldRenderContext;

public interface ILayerRenderer {

  public void paint(WorldRenderContext renderContext);
}
