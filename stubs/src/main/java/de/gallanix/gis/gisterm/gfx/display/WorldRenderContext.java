// Stand-in for the map engine (GISterm): what a layer renderer paints with.
package de.gallanix.gis.gisterm.gfx.display;

import gis.gisterm.gcore.IWorldGraphics;

public class WorldRenderContext {

  private final IWorldGraphics worldGraphics;

  public WorldRenderContext(IWorldGraphics worldGraphics) {
    this.worldGraphics = worldGraphics;
  }

  public IWorldGraphics getWorldGraphics() {
    return worldGraphics;
  }
}
