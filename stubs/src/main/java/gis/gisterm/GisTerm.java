// Stand-in for the map engine (GISterm): the running map client and its map views.
package gis.gisterm;

import de.gallanix.cadenza.core.model.ICadenzaModel;

import gis.gisterm.map.GisView;
import gis.services.ServiceUtilities;

import java.util.ArrayList;
import java.util.List;

public class GisTerm {

  private final GisTermModel gisTermModel;
  private final List<GisView> gisViews = new ArrayList<GisView>();
  private GisView selectedGisView;

  /** The new client becomes the one the services work with. */
  public GisTerm(ICadenzaModel cadenzaModel) {
    this.gisTermModel = new GisTermModel(cadenzaModel);
    ServiceUtilities.setGisTerm(this);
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
  }
}
