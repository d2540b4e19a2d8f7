/*
 * Abstract base that builds a map view for a condition lazily. The first getPanel call loads the
 * condition's MML map into a new GisView, builds a minimal display toolbar whose components are
 * kept, and wraps the view with a coordinate and scale status bar. setMapVisible focuses the
 * condition's feature layer, may maximize dividers, and moves the kept toolbar components into the
 * shared input toolbar before calling mapActivated. The layer selection group is also built on
 * demand; each of its selection models gets a listener that forwards changes to
 * selectionInLayerChanged on the event dispatch thread.
 */
package de.gallanix.cadenza.selection.pro.view.condition.map;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.gis.gisterm.map.layer.feature.util.FeatureLayerUtilities;
import de.gallanix.gis.gisterm.map.layer.selection.FeatureLayerSelectionGroup;
import de.gallanix.gisterm.pro.map.extent.DefaultScaleView;
import de.gallanix.gisterm.pro.map.view.GisViewFactory;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.view.ConditionContainerView;
import de.gallanix.lfu.sds.client.view.SelectorServiceToolBar;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IConditionMapDescription;
import de.gallanix.lfu.sds.server.SelectionModule;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.EventDispatchingThreadUtilities;

import gis.gisterm.GisTermUtilities;
import gis.gisterm.gcore.GenericLayer;
import gis.gisterm.map.DefaultCoordView;
import gis.gisterm.map.DisplayToolbar;
import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.GisView;
import gis.gisterm.map.featurelayer.FeatureLayerSelectionEvent;
import gis.gisterm.map.featurelayer.FeatureLayerSelectionModel;
import gis.gisterm.map.featurelayer.IFeatureLayerSelectionListener;
import gis.gisterm.map.model.MapModelUtilities;
import gis.services.mml.MMLParseException;
import gis.services.mml.MMLService;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.MessageFormat;

import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;

public abstract class ConditionMapView {

  private final ConditionModel conditionModel;
  private IConditionMapDescription mapDescription;
  private GisView gisView;
  /**
   * Filled by createMapPanel; these components are added to the input toolbar whenever the map is
   * shown.
   */
  private Component[] toolBarComponents;
  private static Logger logger = Logging.getLogger(ConditionMapView.class);
  private JPanel panel;
  private FeatureLayerSelectionGroup layerSelectionGroup;
  private static SelectionProResources resources = SelectionProResources.getInstance();
  /**
   * Cached after the first successful lookup; while it is null, every getLayer call looks the
   * layer up again and logs an error.
   */
  private FeatureLayer featureLayer;
  private final ConditionContainerView selectorView;
  private final SelectorServiceToolBar selectorServiceToolBar;

  public ConditionMapView(SelectorServiceToolBar selectorServiceToolBar,
      ConditionModel conditionModel, IConditionMapDescription mapDescription,
      ConditionContainerView selectorView) {
    Ensure.ensureNotNull(selectorServiceToolBar);
    Ensure.ensureNotNull(conditionModel);
    Ensure.ensureNotNull(mapDescription);
    Ensure.ensureNotNull(selectorView);
    this.selectorServiceToolBar = selectorServiceToolBar;
    this.conditionModel = conditionModel;
    this.mapDescription = mapDescription;
    this.selectorView = selectorView;
  }

  /**
   * Creation happens once per instance under the instance lock. gisView is set only here, so the
   * layer and selection-group methods need getPanel to have run first.
   */
  public synchronized JPanel getPanel() {
    if (panel == null) {
      gisView = createMapPanel();
      panel = createGisViewPanel(gisView);
    }
    return panel;
  }

  /**
   * Static so callers can wrap any GisView without a ConditionMapView instance. The coordinate
   * view listens to the display's coordinate events and the scale view takes the GisView as its
   * model.
   */
  public static JPanel createGisViewPanel(GisView gisView) {
    final JPanel gisViewPanel = new JPanel(new BorderLayout());
    gisViewPanel.add(gisView, BorderLayout.CENTER);

    DefaultCoordView coordView = new DefaultCoordView();
    gisView.getDisplay().addDisplayCoordListener(coordView);

    final DefaultScaleView scaleView = new DefaultScaleView();
    scaleView.setModel(gisView);

    final JPanel statusBar = new JPanel();
    statusBar.add(coordView);
    statusBar.add(scaleView);
    gisViewPanel.add(statusBar, BorderLayout.SOUTH);

    return gisViewPanel;
  }

  private GisView createMapPanel() {
    final GisView newGisView = createGisView(conditionModel);

    DisplayToolbar displayBar = GisTermUtilities.createMinimalDisplayToolBar(newGisView);
    // The subclass hook runs before the components are read, so its extra actions are part of
    // toolBarComponents.
    addAdditionalToolBarActions(displayBar, newGisView);

    toolBarComponents = displayBar.getComponents();

    return newGisView;
  }

  /**
   * Malformed URLs, I/O errors and MML parse errors are logged and not rethrown; the new view is
   * returned in every case.
   */
  public static GisView createGisView(ConditionModel conditionModel) {
    final GisView newGisView = GisViewFactory.createGisView();
    try {
      MMLService.loadToMap(conditionModel.getMmlUrl(), newGisView.getMapModel(), true);
    }
    catch (MalformedURLException e) {
      logger.error(e);
    }
    catch (IOException e) {
      logger.error(e);
    }
    catch (MMLParseException e) {
      logger.error(e);
    }
    return newGisView;
  }

  protected void addAdditionalToolBarActions(DisplayToolbar displayBar, GisView view) {
    // do nothing as default
  }

  /**
   * When true, the selector view's divider is maximized while the map is shown and restored when
   * it is hidden.
   */
  protected abstract boolean isMaximizeWhenVisible();

  protected void setMapVisible(boolean visible) {
    // On show, the layer is focused first and mapActivated runs last, after the dividers and the
    // toolbar are set. On hide, only the selector divider and the toolbar are undone; the GisView
    // divider stays as it is.
    if (visible) {
      ensureLayerHasFocus();
      if (isHideGistermLegendForMapCondition()) {
        gisView.setDividerMaximized(true);
      }
      if (isMaximizeWhenVisible()) {
        selectorView.setDividerMaximized(true);
      }
      selectorServiceToolBar.addToInputToolBar(toolBarComponents);
      mapActivated();
    }
    else {
      if (isMaximizeWhenVisible()) {
        selectorView.setDividerMaximized(false);
      }
      selectorServiceToolBar.removeFromInputToolBar();
    }
  }

  /**
   * Read from the module configuration on every call rather than cached.
   */
  private boolean isHideGistermLegendForMapCondition() {
    return SelectionModule.getInstance().getConfiguration().getViewProperties()
        .isHideGistermLegendForMapConditions();
  }

  /**
   * Does nothing when the layer cannot be found; getLayer has already logged the error in that
   * case.
   */
  private void ensureLayerHasFocus() {
    FeatureLayer layer = getLayer();
    if (layer != null) {
      layer.focus();
    }
  }

  protected abstract void mapActivated();

  protected abstract void selectionInLayerChanged();

  protected ConditionModel getConditionModel() {
    return conditionModel;
  }

  /**
   * If no layer is found, the field stays null, null is returned, and the next call tries again.
   */
  protected synchronized FeatureLayerSelectionGroup getLayerSelectionGroup() {
    if (layerSelectionGroup == null) {
      initializeLayerSelectionGroup();
    }
    return layerSelectionGroup;
  }

  /**
   * For each layer in the group, the initSelectionModel hook runs before the listener is added.
   * The listener hands selectionInLayerChanged to invokeLaterIfNecessary so that it runs on the
   * event dispatch thread.
   */
  protected void initializeLayerSelectionGroup() {
    FeatureLayer layer = getLayer();
    if (layer != null) {
      layerSelectionGroup = FeatureLayerUtilities.getFeatureLayerSelectionGroup(gisView
          .getMapModel().getThemeModel(), layer);
      for (int i = 0; i < layerSelectionGroup.getLayerCount(); i++) {
        FeatureLayerSelectionModel selectionModel = layerSelectionGroup.getLayer(i)
            .getSelectionModel();
        initSelectionModel(selectionModel);
        selectionModel.addSelectionListener(new IFeatureLayerSelectionListener() {

          public void featureLayerSelectionChanged(FeatureLayerSelectionEvent event) {
            EventDispatchingThreadUtilities.invokeLaterIfNecessary(new Runnable() {

              public void run() {
                selectionInLayerChanged();
              }
            });
          }
        });
      }
    }
  }

  private FeatureLayer getLayer() {
    // The layer name comes from the condition's description, and the lookup uses gisView, which
    // getPanel sets.
    final IConditionDescription conDesc = getConditionModel().getDescription();
    if (featureLayer == null) {
      featureLayer = findLayer(gisView, conDesc.getLayerName());
    }

    if (featureLayer == null) {
      final MessageFormat messageFormat = new MessageFormat(resources.getString("layerNotFound"));
      logger.error(messageFormat.format(new Object[] { conDesc.getLayerName() }));
    }
    return featureLayer;
  }

  protected void initSelectionModel(FeatureLayerSelectionModel selectionModel) {
    // do nothing here
  }

  /**
   * Returns null both when no layer has that name and when the named layer is not a FeatureLayer;
   * instanceof is false for null.
   */
  private static FeatureLayer findLayer(GisView gisView, String layerName) {
    GenericLayer layer = MapModelUtilities.getLayerByName(gisView.getMapModel(), layerName);
    if (!(layer instanceof FeatureLayer)) {
      return null;
    }
    return (FeatureLayer) layer;
  }

}
