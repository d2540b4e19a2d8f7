/*
 * Creates navigator leaf nodes for map and chart files in the repository. The node's type decides
 * both its icon and what its default action does. For a map, the action loads the file into a new
 * map view, adds it to the map client, selects it and brings the map view to the front. For any
 * other type, the file is loaded as a chart by the map client's chart service.
 */
package de.gallanix.cadenza.visualizer.pro.navigator;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.RepositoryFileNodeData;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.CadenzaViewId;
import de.gallanix.cadenza.pro.view.ICadenzaWorkbenchViewExtension;
import de.gallanix.cadenza.pro.view.template.TemplateTypeIconResources;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.VisibleTypeNavigationNodeConfiguration;

import gis.gisterm.GisTerm;
import gis.gisterm.map.GisView;
import gis.services.ServiceUtilities;
import gis.services.diagx.MapChartService;
import gis.services.mml.MMLService;

import java.awt.Component;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.swing.action.ActionGroupId;

/**
 * Navigator leaves for map files (MML), opened as a map in the map view, and chart files (DML),
 * shown like a chart made in the map client.
 */
public class MapAndChartFileNodeFactory implements INavigatorItemNodeFactory {

  @Override
  public INavigationNode createNode(ICadenzaModel cadenzaModel, String[] path, IItemNodeData nodeData)
      throws Exception {
    // The node data must be repository file data; any other kind fails with a ClassCastException.
    final RepositoryFileNodeData fileNodeData = (RepositoryFileNodeData) nodeData;
    // Only the MML type counts as a map; every other type is treated as a chart.
    final boolean map = IObjectTypes.TYPE_MML.equals(nodeData.getType());
    // A final copy of the model, so that the inner action can reach it.
    final ICadenzaModel model = cadenzaModel;
    DefaultNavigationNode node = new DefaultNavigationNode(new VisibleTypeNavigationNodeConfiguration(
        cadenzaModel.getPlatform().getObjectTypeRegistry(), fileNodeData,
        map ? TemplateTypeIconResources.MAP_ICON : TemplateTypeIconResources.CHART_ICON)) {

      // Each call creates a new action, which looks up the map client when it runs, not when the
      // node is built.
      @Override
      public INavigatorAction getDefaultAction() {
        return new DisyNavigatorAction(ActionGroupId.EXECUTE) {

          @Override
          protected void execute(Component parentComponent) {
            GisTerm gisTerm = ServiceUtilities.getGisTerm();
            // The chart branch has no error handling of its own; only the map branch below reports
            // failures as a message.
            if (!map) {
              ((MapChartService) gisTerm.getMapChartService()).loadChartFrom(parentComponent, null,
                  fileNodeData.getResourceUrl());
              return;
            }
            try {
              // If loading fails, the view is never added, so no empty view is left behind.
              GisView gisView = new GisView(MMLService.loadMap(fileNodeData.getResourceUrl()));
              // The file's print name becomes the title of the new view.
              gisTerm.addGisView(gisView, fileNodeData.getPrintName());
              gisTerm.setSelectedGisView(gisView);
              model.getExtensionProvider().getRequiredExtension(
                  ICadenzaWorkbenchViewExtension.class).bringToFront(CadenzaViewId.GISTERM);
            }
            catch (Exception e) {
              // Any failure in loading, adding, selecting or bringing to front is shown to the
              // user instead of being thrown.
              SwingMessageIndicator.showMessage(parentComponent, new Message("Die Karte konnte nicht geladen werden", e));
            }
          }
        };
      }

      // File nodes are always leaves.
      @Override
      public boolean getAllowsChildren() {
        return false;
      }
    };
    return node;
  }
}
