// Stand-in for the map engine (GISterm): the session the map client runs in.
package gis.gisterm;

import de.gallanix.cadenza.core.model.ICadenzaModel;

public class GisTermModel {

  private final ICadenzaModel cadenzaModel;

  public GisTermModel(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }
}
