// Stand-in for the map engine (GISterm): loads maps through the MML reader.
package de.gallanix.gis.gisterm.persistence;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.resources.IResource;
import de.gallanix.gis.gisterm.map.IMapModel;

import gis.services.mml.MMLParseException;
import gis.services.mml.MMLService;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class MapPersistenceFacade implements IMapPersistence {

  public static IMapPersistence createFacade(ICadenzaPlatform platform) {
    return new MapPersistenceFacade();
  }

  public IMapModel loadMap(IResource resource, RepositoryItemLayerConfigurator configurator)
      throws IOException, MMLParseException {
    try (Reader reader = new InputStreamReader(resource.openStream(), StandardCharsets.UTF_8)) {
      IMapModel mapModel = MMLService.loadMap(reader);
      configurator.configure(mapModel);
      return mapModel;
    }
  }

  public IMapModel loadMap(Reader reader) throws IOException {
    try {
      return MMLService.loadMap(reader);
    }
    catch (MMLParseException e) {
      throw new IOException(e.getMessage(), e);
    }
  }
}
