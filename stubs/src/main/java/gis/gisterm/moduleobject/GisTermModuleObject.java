// Stand-in for the map engine (GISterm): what the GISterm module offers to other modules.
package gis.gisterm.moduleobject;

import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.gis.gisterm.geometry.GeometryTypeEnum;
import de.gallanix.gis.gisterm.persistence.IMapPersistence;
import de.gallanix.gis.gisterm.persistence.MapPersistenceFacade;

import gis.gisterm.IGIStermProperties;
import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.featurelayer.IFeatureLayerBuilderFactory;

import java.util.concurrent.atomic.AtomicInteger;

public class GisTermModuleObject implements IModuleObject, IFeatureLayerBuilderFactory {

  private final IGIStermProperties gisTermProperties;
  private final AtomicInteger layerCount = new AtomicInteger();

  public GisTermModuleObject(IGIStermProperties gisTermProperties) {
    this.gisTermProperties = gisTermProperties;
  }

  public IGIStermProperties getGisTermProperties() {
    return gisTermProperties;
  }

  public IMapPersistence getMapPersistence() {
    return new MapPersistenceFacade();
  }

  public FeatureLayer createFeatureLayer(String name, GeometryTypeEnum geometryType) {
    return new FeatureLayer("layer" + layerCount.incrementAndGet(), name, geometryType);
  }
}
