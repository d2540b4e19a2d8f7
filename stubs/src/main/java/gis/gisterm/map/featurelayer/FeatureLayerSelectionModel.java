// Stand-in for the map engine (GISterm): the selected features of one feature layer.
package gis.gisterm.map.featurelayer;

import de.gallanix.gis.gisterm.map.layer.feature.IFeatureProxy;
import de.gallanix.gis.gisterm.map.layer.selection.FeatureSelectionId;
import de.gallanix.gis.gisterm.map.layer.selection.FeatureSelectionModel;
import de.gallanix.gis.gisterm.map.layer.selection.IFeatureSelectionId;
import de.gallanix.gis.gisterm.map.layer.selection.IFeatureSelectionModel;
import de.gallanix.gis.gisterm.map.layer.selection.SpecificAttributesFeatureSelectionIdFactory;

import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.FeatureProxySet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FeatureLayerSelectionModel {

  private final FeatureLayer layer;
  private final IFeatureSelectionModel selectionModel = new FeatureSelectionModel();
  private final IFeatureSelectionModel secondSelectionModel = new FeatureSelectionModel();
  private final List<IFeatureLayerSelectionListener> listeners = new CopyOnWriteArrayList<IFeatureLayerSelectionListener>();
  // null: a feature is selected by itself
  private SpecificAttributesFeatureSelectionIdFactory selectionIdFactory;

  public FeatureLayerSelectionModel(FeatureLayer layer) {
    this.layer = layer;
    ChangeListener forward = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        fireSelectionChanged();
      }
    };
    selectionModel.addChangeListener(forward);
    secondSelectionModel.addChangeListener(forward);
  }

  /** The user's selection. */
  public IFeatureSelectionModel getSelectionModel() {
    return selectionModel;
  }

  /** A second, independent selection (e.g. features already taken into a result). */
  public IFeatureSelectionModel getSecondSelectionModel() {
    return secondSelectionModel;
  }

  public void setSelectionIdFactory(SpecificAttributesFeatureSelectionIdFactory selectionIdFactory) {
    this.selectionIdFactory = selectionIdFactory;
  }

  public IFeatureSelectionId createSelectionId(IFeatureProxy proxy) {
    return selectionIdFactory == null
        ? new FeatureSelectionId(new Object[] { proxy })
        : selectionIdFactory.createSelectionId(proxy);
  }

  public boolean isSelected(IFeatureProxy proxy) {
    return selectionModel.isSelected(createSelectionId(proxy));
  }

  public void select(IFeatureProxy proxy, boolean selected) {
    selectionModel.select(createSelectionId(proxy), selected);
  }

  public IFeatureProxy[] getSelectedFeatureProxies() {
    List<IFeatureProxy> selected = new ArrayList<IFeatureProxy>();
    FeatureProxySet proxies = layer.getFeatureProxySet();
    for (int i = 0; i < proxies.getFeatureProxyCount(); i++) {
      if (isSelected(proxies.getFeatureProxy(i))) {
        selected.add(proxies.getFeatureProxy(i));
      }
    }
    return selected.toArray(new IFeatureProxy[selected.size()]);
  }

  public void selectAll(boolean selected) {
    selectionModel.setValueIsAdjusting(true);
    try {
      if (!selected) {
        selectionModel.clearSelection();
        return;
      }
      FeatureProxySet proxies = layer.getFeatureProxySet();
      for (int i = 0; i < proxies.getFeatureProxyCount(); i++) {
        select(proxies.getFeatureProxy(i), true);
      }
    }
    finally {
      selectionModel.setValueIsAdjusting(false);
    }
  }

  public void addSelectionListener(IFeatureLayerSelectionListener listener) {
    listeners.add(listener);
  }

  public void removeSelectionListener(IFeatureLayerSelectionListener listener) {
    listeners.remove(listener);
  }

  private void fireSelectionChanged() {
    FeatureLayerSelectionEvent event = new FeatureLayerSelectionEvent(this);
    for (IFeatureLayerSelectionListener listener : listeners) {
      listener.featureLayerSelectionChanged(event);
    }
    layer.validateExtent();
  }
}
