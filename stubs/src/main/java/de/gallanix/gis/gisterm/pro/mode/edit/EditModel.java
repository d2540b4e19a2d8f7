// Stand-in for the map engine (GISterm): options and data of the edit mode.
package de.gallanix.gis.gisterm.pro.mode.edit;

public class EditModel {

  private final EditOptions options = new EditOptions();
  private final EditData data = new EditData();

  public EditOptions getOptions() {
    return options;
  }

  public EditData getData() {
    return data;
  }
}
