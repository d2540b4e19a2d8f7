/*
 * Holds icons that are loaded once, during class initialization, through the shared resources
 * instance; here only the grid image.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.smartgraphics.SmartGraphicsResources;

import javax.swing.Icon;

public class SmartGraphicsIconResoures {
  public static final Icon GRID_ICON = SmartGraphicsResources.getInstance().getImageIcon(
      "grid.gif");
}
