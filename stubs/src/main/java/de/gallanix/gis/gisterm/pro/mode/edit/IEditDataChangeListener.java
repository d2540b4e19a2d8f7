// Stand-in for the map engine (GISterm): told when the edited geometry changes.
package de.gallanix.gis.gisterm.pro.mode.edit;

public interface IEditDataChangeListener {

  public void editDataChanged(EditDataChangedEvent event);
}
