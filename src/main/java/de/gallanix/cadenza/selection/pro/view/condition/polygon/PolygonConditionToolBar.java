/*
 * Builds the component list for the polygon condition toolbar. The list starts with a button that
 * adds shape files to the GIS view, followed by the components of a minimal display toolbar. The
 * given edit display mode action is added to that toolbar. The controller returned for the action
 * is kept so that the edit mode can be switched on from code.
 */
package de.gallanix.cadenza.selection.pro.view.condition.polygon;

import de.gallanix.gis.gisterm.file.extension.IGisFileTypeProvider;
import de.gallanix.gis.gisterm.pro.map.IGisViewProvider;
import de.gallanix.gis.gisterm.pro.map.StaticGisViewProvider;
import de.gallanix.gis.gisterm.pro.mode.edit.EditDisplayModeAction;
import de.gallanix.gis.gisterm.pro.toolbar.IDisplayModeController;

import gis.gisterm.GisTermUtilities;
import gis.gisterm.map.DisplayToolbar;
import gis.gisterm.map.GisView;

import java.awt.Component;

import javax.swing.JButton;

public class PolygonConditionToolBar {

  private Component[] toolBarComponents;
  private IDisplayModeController controller;

  public PolygonConditionToolBar(GisView gisView,
      EditDisplayModeAction aquisition, IGisFileTypeProvider fileTypes) {
    final DisplayToolbar displayBar = GisTermUtilities
        .createMinimalDisplayToolBar(gisView);
    this.controller = displayBar.addDisplayModeAction(aquisition);
    Component[] defaultComponents = displayBar.getComponents();
    // One extra slot is reserved for the file button at index 0, and the display toolbar's
    // components are shifted to start at index 1; for example, 5 default components give an array
    // of 6.
    toolBarComponents = new Component[defaultComponents.length + 1];
    toolBarComponents[0] = createAddToGisViewButton(gisView, fileTypes);
    System.arraycopy(defaultComponents,
                     0,
                     toolBarComponents,
                     1,
                     defaultComponents.length);
  }

  private Component createAddToGisViewButton(GisView gisView,
      IGisFileTypeProvider fileTypes) {
    IGisViewProvider provider =new StaticGisViewProvider(gisView);
    return new JButton(new PolygonConditionAddFileToGisViewAction(provider,
                                                                  fileTypes));
  }

  /**
   * Returns the internal array itself, so any change a caller makes to it is seen by later
   * callers.
   */
  public Component[] getComponents() {
    return toolBarComponents;
  }

  public void activateEditDisplayMode() {
    controller.activateDisplayMode();
  }

}
