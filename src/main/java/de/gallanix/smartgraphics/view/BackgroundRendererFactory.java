/*
 * Assembles the background renderer chain. A plain color-filling renderer is wrapped by a grid
 * decorator, which is wrapped in turn by a tab decorator, and each decorator gets its own part of
 * the snapping configuration.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.smartgraphics.renderer.IBackgroundRenderer;
import de.gallanix.smartgraphics.view.snap.SnappingConfigurationModel;
import de.gallanix.smartgraphics.view.snap.grid.GridBackgroundRendererDecorator;
import de.gallanix.smartgraphics.view.snap.tab.TabulatorBackgroundRendererDecorator;

public class BackgroundRendererFactory {

  public IBackgroundRenderer createBackgroundRenderer(IDisplayAreaProvider displayAreaProvider,
      SnappingConfigurationModel snapConfiguration) {
    IBackgroundRenderer simpleBackgroundRenderer = new BackgroundRenderer(displayAreaProvider);
    // The caller receives the tab decorator as the outermost object; it holds the grid decorator,
    // which holds the plain renderer.
    GridBackgroundRendererDecorator gridRenderer = new GridBackgroundRendererDecorator(simpleBackgroundRenderer, snapConfiguration
        .getGridConfigurationModel());
    return new TabulatorBackgroundRendererDecorator(gridRenderer, snapConfiguration.getTabConfigurationModel());
  }
}
