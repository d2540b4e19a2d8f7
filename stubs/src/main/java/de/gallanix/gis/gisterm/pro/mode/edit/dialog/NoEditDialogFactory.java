// Stand-in for the map engine (GISterm): takes every drawn geometry without a dialog.
package de.gallanix.gis.gisterm.pro.mode.edit.dialog;

import de.gallanix.gis.gisterm.pro.mode.edit.geometry.EditGeometry;

import java.awt.Component;

public class NoEditDialogFactory implements IEditDialogFactory {

  public boolean confirmEdit(Component parent, EditGeometry geometry) {
    return geometry != null;
  }
}
