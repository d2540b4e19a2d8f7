// Stand-in for the map engine (GISterm): holds the geometry of the edit mode.
package de.gallanix.gis.gisterm.pro.mode.edit;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import de.gallanix.gis.gisterm.pro.mode.edit.geometry.EditGeometry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EditData {

  private static final GeometryFactory FACTORY = new GeometryFactory();

  private final List<IEditDataChangeListener> listeners = new CopyOnWriteArrayList<IEditDataChangeListener>();
  private EditGeometry editGeometry;

  /** null when nothing is edited. */
  public EditGeometry getEditGeometry() {
    return editGeometry;
  }

  public void setGeometry(Envelope envelope) {
    setGeometry(FACTORY.toGeometry(envelope));
  }

  public void setGeometry(Geometry geometry) {
    editGeometry = new EditGeometry(geometry);
    fireChanged();
  }

  public void resetEditObject() {
    editGeometry = null;
    fireChanged();
  }

  public void addEditDataChangeListener(IEditDataChangeListener listener) {
    listeners.add(listener);
  }

  private void fireChanged() {
    EditDataChangedEvent event = new EditDataChangedEvent(this);
    for (IEditDataChangeListener listener : listeners) {
      listener.editDataChanged(event);
    }
  }
}
