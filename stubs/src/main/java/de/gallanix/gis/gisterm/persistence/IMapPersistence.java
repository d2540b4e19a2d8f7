// Stand-in for the map engine (GISterm): loads maps.
package de.gallanix.gis.gisterm.persistence;

import de.gallanix.cadenza.core.resources.IResource;
import de.gallanix.gis.gisterm.map.IMapModel;

import gis.services.mml.MMLParseException;

import java.io.IOException;
import java.io.Reader;

public interface IMapPersistence {

  public IMapModel loadMap(IResource resource, RepositoryItemLayerConfigurator configurator)
      throws IOException, MMLParseException;

  /** A map file that can't be parsed is reported as IOException. */
  public IMapModel loadMap(Reader reader) throws IOException;
}
