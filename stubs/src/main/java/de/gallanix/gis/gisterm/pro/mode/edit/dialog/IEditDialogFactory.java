// Stand-in for the map engine (GISterm): asks the user about a geometry just drawn.
package de.gallanix.gis.gisterm.pro.mode.edit.dialog;

import de.gallanix.gis.gisterm.pro.mode.edit.geometry.EditGeometry;

import java.awt.Component;

public interface IEditDialogFactory {

  /** true: take the geometry. */
  public boolean confirmEdit(Component parent, EditGeometry geometry);
}
