// Stand-in for the map engine (GISterm): an in-memory map model.
package de.gallanix.gis.gisterm.map;

import com.vividsolutions.jts.geom.Envelope;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.map.selection.ThemeSelectionModel;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.map.theme.IThemeModel;
import de.gallanix.gis.gisterm.map.theme.ThemeModel;

import gis.gisterm.gcore.GenericLayer;
import gis.gisterm.gcore.WorldBox;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BasicMapModel implements IMapModel {

  private final IThemeModel themeModel = new ThemeModel(this);
  private final ThemeSelectionModel selectionModel = new ThemeSelectionModel();
  private final MapViewProperties viewProperties = new MapViewProperties(this);
  private final List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();
  private String name = "";

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public IThemeModel getThemeModel() {
    return themeModel;
  }

  public ThemeSelectionModel getSelectionModel() {
    return selectionModel;
  }

  public MapViewProperties getViewProperties() {
    return viewProperties;
  }

  public IWorldBox getExtent() {
    Envelope envelope = new Envelope();
    for (ITheme theme : themeModel.getThemes()) {
      for (GenericLayer layer : theme.getAllLayers()) {
        Envelope extent = layer.getExtent();
        if (extent != null) {
          envelope.expandToInclude(extent);
        }
      }
    }
    return envelope.isNull() ? null : new WorldBox(envelope);
  }

  public void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  public void removeChangeListener(ChangeListener listener) {
    listeners.remove(listener);
  }

  public void fireMapChanged() {
    ChangeEvent event = new ChangeEvent(this);
    for (ChangeListener listener : listeners) {
      listener.stateChanged(event);
    }
  }
}
