/*
 * Merges two sources of condition geometries: a geometry being drawn in the edit data, which takes
 * priority, and the selected features of the focused polygon layer. The layer selection is
 * supplied by a FocusLayerGeometriesProvider. Changes in either source are forwarded to the
 * registered IGeometrySelectionListener instances. The query and reset methods each check the edit
 * geometry first and fall back to the layer selection only when no edit geometry is set.
 */
package de.gallanix.cadenza.selection.pro.view.condition.polygon;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Polygon;

import de.gallanix.gis.gisterm.pro.mode.edit.EditData;
import de.gallanix.gis.gisterm.pro.mode.edit.EditDataChangedEvent;
import de.gallanix.gis.gisterm.pro.mode.edit.EditGeometryType;
import de.gallanix.gis.gisterm.pro.mode.edit.IEditDataChangeListener;
import de.gallanix.gis.gisterm.pro.mode.edit.geometry.EditGeometry;
import de.gallanix.lib.collection.CollectionUtilities;

import gis.gisterm.map.GisView;
import gis.gisterm.map.featurelayer.FeatureLayerSelectionEvent;
import gis.gisterm.map.featurelayer.IFeatureLayerSelectionListener;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections.Closure;

public class PolygonConditionGeometrySelectionModel {

  private final EditData editData;
  private final GisView gisView;
  private final EditGeometryType editType;
  private final FocusLayerGeometriesProvider layerGeometriesProvider;

  public PolygonConditionGeometrySelectionModel(EditData editData,
                                                EditGeometryType type, GisView gisView) {
    this.editData = editData;
    this.editType = type;
    this.gisView = gisView;

    // Any edit data change, including those caused by setEditGeometry and resetEditObject below,
    // results in a listener notification.
    this.editData.addEditDataChangeListener(new IEditDataChangeListener() {
      public void editDataChanged(EditDataChangedEvent event) {
        fireGeometrySelectionChanged();
      }
    });

    layerGeometriesProvider = new FocusLayerGeometriesProvider(
        new IFeatureLayerSelectionListener() {
          public void featureLayerSelectionChanged(
              FeatureLayerSelectionEvent event) {
            fireGeometrySelectionChanged();
          }
        }, editType);
    this.gisView.getMapModel().getSelectionModel()
        .addThemeSelectionListener(layerGeometriesProvider);
    // This priming call picks up the focus that already exists; without it the provider would hold
    // no layer model until the user next changes the theme selection.
    layerGeometriesProvider.themeSelectionChanged(gisView.getMapModel()
        .getSelectionModel());
  }

  public boolean isGeometrySelected() {
    if (editData.getEditGeometry() != null) {
      return true;
    }
    else
      return layerGeometriesProvider.isGeometrySelected();
  }

  public Object[] getSelectedGeometries() {
    if (editData.getEditGeometry() != null) {
      // An edit geometry always yields a one-element array, while the layer path can yield zero or
      // more JTS geometries.
      return new Object[] { editData.getEditGeometry().getGeometryObject() };
    }
    else
      return layerGeometriesProvider.getSelectedGeometries();
  }

  public void resetGeometrySelection() {
    if (editData.getEditGeometry() != null) {
      // Only the edit geometry is cleared here; a layer selection present at the same time stays
      // and becomes the active source afterwards.
      editData.resetEditObject();
    }
    else
      layerGeometriesProvider.resetGeometrySelection();
  }

  public void setEditGeometry(Envelope envelope) {
    editData.setGeometry(envelope);
  }

  public void setEditGeometry(Polygon polygon) {
    editData.setGeometry(polygon);
  }

  /**
   * Guarded by this object's monitor in the add, remove and fire methods.
   */
  private Collection listeners = new ArrayList();

  public synchronized void addGeometrySelectionListener(
      IGeometrySelectionListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeGeometrySelectionListener(
      IGeometrySelectionListener listener) {
    listeners.remove(listener);
  }

  /**
   * Listeners are run while this object's lock is held, in the order in which they were added.
   */
  private synchronized void fireGeometrySelectionChanged() {
    Closure closure = new Closure() {
      public void execute(Object each) {
        ((IGeometrySelectionListener) each).geometrySelectionChanged();
      }

    };

    CollectionUtilities.forAllDo(listeners, closure);
  }

  public EditGeometry getEditGeometry() {
    return editData.getEditGeometry();
  }
}
