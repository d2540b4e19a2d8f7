/*
 * Tracks which feature layer can supply polygon geometries for a condition and keeps one listener
 * attached to that layer's selection model. Whenever the map's theme selection changes, the
 * listener is detached from the previous model, attached to the model of the newly focused layer
 * if that layer qualifies, and then notified. A layer qualifies only when the edit type is POLYGON
 * and the active layer is a feature layer with SURFACE geometry. When no layer qualifies, no model
 * is held and the query methods report an empty selection.
 */
package de.gallanix.cadenza.selection.pro.view.condition.polygon;

import com.vividsolutions.jts.geom.Geometry;

import de.gallanix.gis.gisterm.geometry.GeometryTypeEnum;
import de.gallanix.gis.gisterm.map.layer.feature.IFeatureProxy;
import de.gallanix.gis.gisterm.map.selection.IThemeSelectionListener;
import de.gallanix.gis.gisterm.map.selection.ThemeSelectionModel;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.pro.mode.edit.EditGeometryType;

import gis.gisterm.gcore.GenericLayer;
import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.featurelayer.FeatureLayerSelectionModel;
import gis.gisterm.map.featurelayer.IFeatureLayerSelectionListener;

public class FocusLayerGeometriesProvider implements IThemeSelectionListener {

  /**
   * Receives feature selection events from whichever layer model is currently held, and is also
   * called directly after every theme change.
   */
  private IFeatureLayerSelectionListener selectionListener;
  private FeatureLayerSelectionModel selectionModel;
  private final EditGeometryType editType;

  public FocusLayerGeometriesProvider(
      IFeatureLayerSelectionListener listener,
      EditGeometryType editType) {
    selectionListener = listener;
    this.editType = editType;

  }

  @Override
  public void themeSelectionChanged(ThemeSelectionModel provider) {
    // Detaching first means a layer that has lost focus no longer forwards its selection changes
    // to the listener.
    if (selectionModel != null) {
      selectionModel.removeSelectionListener(selectionListener);
    }
    selectionModel = getGeometryProvidingSelectionModel(provider);
    if (selectionModel != null) {
      selectionModel.addSelectionListener(selectionListener);
    }
    // The listener is notified with null rather than an event, and even when no layer qualifies,
    // so that dependents can refresh after the geometry source itself changed.
    selectionListener.featureLayerSelectionChanged(null);
  }

  private FeatureLayerSelectionModel getGeometryProvidingSelectionModel(
      ThemeSelectionModel provider) {
    // With any other edit type, layer geometries are switched off entirely and the held model
    // stays null.
    if (editType != EditGeometryType.POLYGON) {
      return null;
    }

    ITheme theme = provider.getSelectedTheme();
    // A theme without a single active layer, or no selected theme, yields null, which fails the
    // instanceof test below.
    GenericLayer focusLayer = (theme == null) ? null : theme
        .getSingleActiveLayer();
    if (focusLayer instanceof FeatureLayer) {
      FeatureLayer featureLayer = (FeatureLayer) focusLayer;
      if (featureLayer.getGeometryTypeEnum() == GeometryTypeEnum.SURFACE) {
        return featureLayer.getSelectionModel();
      }
    }
    return null;
  }

  public boolean isGeometrySelected() {
    return selectionModel != null
        && selectionModel.getSelectedFeatureProxies().length > 0;
  }

  public Geometry[] getSelectedGeometries() {
    if (selectionModel == null) {
      return new Geometry[0];
    }
    final IFeatureProxy[] selectedFeatureProxies = selectionModel
        .getSelectedFeatureProxies();
    Geometry[] geometries = new Geometry[selectedFeatureProxies.length];
    for (int index = 0; index < geometries.length; index++) {
      IFeatureProxy proxy = selectedFeatureProxies[index];
      geometries[index] = proxy.getGeometry();
    }
    return geometries;
  }

  public void resetGeometrySelection() {
    if (selectionModel == null) {
      return;
    }
    selectionModel.selectAll(false);
  }

}
