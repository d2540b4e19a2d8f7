// Stand-in for the map engine (GISterm): loads the start map named in the GISterm settings.
package de.gallanix.gis.gisterm.pro.launch;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.gis.gisterm.map.IMapModel;

import gis.gisterm.IGIStermProperties;
import gis.services.mml.MMLParseException;
import gis.services.mml.MMLService;

import java.io.IOException;

public class GisStartupDataInitializer implements IGisStartupDataInitializer {

  private final IGIStermProperties properties;

  public GisStartupDataInitializer(ICadenzaModel cadenzaModel, IGIStermProperties properties) {
    this.properties = properties;
  }

  public IMapModel loadInitialMapModel(IMapModel mapModel) throws UnableToLoadInitialMapException {
    if (properties.getInitialMapUrl() == null) {
      throw new UnableToLoadInitialMapException("Es ist keine Startkarte eingestellt.");
    }
    try {
      MMLService.loadToMap(properties.getInitialMapUrl().toExternalForm(), mapModel, true);
      return mapModel;
    }
    catch (IOException | MMLParseException e) {
      throw new UnableToLoadInitialMapException(e);
    }
  }
}
