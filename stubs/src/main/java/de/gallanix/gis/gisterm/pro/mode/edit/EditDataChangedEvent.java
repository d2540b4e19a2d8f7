// Stand-in for the map engine (GISterm): a change of the edited geometry.
package de.gallanix.gis.gisterm.pro.mode.edit;

import java.util.EventObject;

public class EditDataChangedEvent extends EventObject {

  public EditDataChangedEvent(EditData source) {
    super(source);
  }
}
