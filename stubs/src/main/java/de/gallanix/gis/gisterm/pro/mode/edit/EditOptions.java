// Stand-in for the map engine (GISterm): settings of the edit mode.
package de.gallanix.gis.gisterm.pro.mode.edit;

import de.gallanix.gis.gisterm.pro.mode.edit.dialog.IEditDialogFactory;
import de.gallanix.gis.gisterm.pro.mode.edit.dialog.NoEditDialogFactory;

public class EditOptions {

  private EditGeometryType geometryType = EditGeometryType.POLYGON;
  private IEditDialogFactory editDialogFactory = new NoEditDialogFactory();

  public EditGeometryType getEditGeometryType() {
    return geometryType;
  }

  public void setGeometryType(EditGeometryType geometryType) {
    this.geometryType = geometryType;
  }

  public IEditDialogFactory getEditDialogFactory() {
    return editDialogFactory;
  }

  public void setEditDialogFactory(IEditDialogFactory editDialogFactory) {
    this.editDialogFactory = editDialogFactory;
  }
}
