// Stand-in for the map engine (GISterm): opens a shapefile's polygons as a theme of the map.
package gis.services.shape;

import com.vividsolutions.jts.geom.Geometry;

import de.gallanix.gis.gisterm.geometry.GeometryTypeEnum;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.map.theme.LayerTheme;
import de.gallanix.lfu.sds.client.model.selector.context.GisConditionContext.IGisFileTypeProviderExtension;

import gis.gisterm.map.FeatureLayer;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/** The file types the map engine opens for the program: shapefiles of polygons, one layer each. */
public class ShapeFileTypeProvider implements IGisFileTypeProviderExtension {

  public ITheme openFile(File file) throws IOException {
    String name = file.getName().replaceFirst("(?i)\\.shp$", "");
    FeatureLayer layer = new FeatureLayer(file.getPath(), name, GeometryTypeEnum.SURFACE);
    for (Geometry polygon : new ShapeFileReader().readPolygons(file)) {
      layer.addFeature(polygon, Collections.<String, Object>emptyMap());
    }
    return new LayerTheme(layer);
  }
}
