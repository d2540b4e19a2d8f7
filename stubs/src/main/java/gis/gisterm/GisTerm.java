// Stand-in for the map engine (GISterm): the running map client, its map window, map views and services.
package gis.gisterm;

import de.gallanix.cadenza.core.model.ICadenzaModel;

import gis.gisterm.map.DisplayToolbar;
import gis.gisterm.map.GisView;
import gis.services.ServiceUtilities;
import gis.services.diagx.IMapChartService;
import gis.services.diagx.MapChartService;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class GisTerm {

  private final GisTermModel gisTermModel;
  private final List<GisView> gisViews = new ArrayList<GisView>();
  private GisView selectedGisView;
  private final JPanel views = new JPanel(new CardLayout());
  private final JPanel mapWindow = new JPanel(new BorderLayout());
  private final IMapChartService mapChartService;
  private DisplayToolbar toolbar;

  /** The new client becomes the one the services work with; its services are started. */
  public GisTerm(ICadenzaModel cadenzaModel) {
    this.gisTermModel = new GisTermModel(cadenzaModel);
    ServiceUtilities.setGisTerm(this);
    mapChartService = new MapChartService();
    mapChartService.initService(this);
    mapWindow.add(views, BorderLayout.CENTER);
  }

  /** The map window: a tool bar (zoom, feature selection, the services' chart actions) over the selected view. */
  public JComponent getContent() {
    if (mapWindow.getComponentCount() == 1) {
      toolbar = new DisplayToolbar(null) {
        @Override
        protected GisView getGisView() {
          return getSelectedGisView();
        }
      };
      toolbar.addZoomAllAction();
      toolbar.addZoomAction("Vergrößern", 0.5);
      toolbar.addZoomAction("Verkleinern", 2.0);
      toolbar.addSelectAction();
      for (Action action : ServiceUtilities.getGuiConfigurator(true).getExtensions("Diagram/Start")) {
        final Action chartAction = action;
        JButton button = new JButton((String) action.getValue(Action.NAME));
        button.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            chartAction.actionPerformed(new ActionEvent(mapWindow, e.getID(), e.getActionCommand()));
          }
        });
        toolbar.add(button);
      }
      mapWindow.add(toolbar, BorderLayout.NORTH);
    }
    return mapWindow;
  }

  public IMapChartService getMapChartService() {
    return mapChartService;
  }

  /** The session of the running client, null when none runs. */
  public static ICadenzaModel getModel() {
    GisTerm gisTerm = ServiceUtilities.getGisTerm();
    return gisTerm == null ? null : gisTerm.getGisTermModel().getCadenzaModel();
  }

  public GisTermModel getGisTermModel() {
    return gisTermModel;
  }

  public synchronized void addGisView(GisView gisView, String name) {
    gisView.getMapModel().setName(name);
    gisViews.add(gisView);
    views.add(gisView, String.valueOf(gisViews.size() - 1));
    if (selectedGisView == null) {
      selectedGisView = gisView;
    }
  }

  public synchronized int getGisViewCount() {
    return gisViews.size();
  }

  public synchronized GisView getGisView(int index) {
    return gisViews.get(index);
  }

  public synchronized GisView[] getGisViews() {
    return gisViews.toArray(new GisView[gisViews.size()]);
  }

  public synchronized GisView getSelectedGisView() {
    return selectedGisView;
  }

  public synchronized void setSelectedGisView(GisView gisView) {
    if (!gisViews.contains(gisView)) {
      throw new IllegalArgumentException("Karte gehört nicht zu GISterm: " + gisView.getName());
    }
    selectedGisView = gisView;
    ((CardLayout) views.getLayout()).show(views, String.valueOf(gisViews.indexOf(gisView)));
    if (toolbar != null) {
      toolbar.updateSelectMode();
    }
  }
}
