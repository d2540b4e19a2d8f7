// Stand-in for the map engine (GISterm): a layer of in-memory features painted plainly in its style.
package gis.gisterm.map;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.gis.gisterm.geometry.GeometryTypeEnum;
import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.gfx.display.WorldRenderContext;
import de.gallanix.gis.gisterm.gfx.render.layer.ILayerRenderer;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.layer.feature.IFeatureProxyFeatureInfoHandler;
import de.gallanix.gis.gisterm.map.layer.feature.info.IFeatureInfoRequest;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.map.theme.ThemeLayerId;

import gis.gisterm.gcore.DeviceTransformation;
import gis.gisterm.gcore.GenericLayer;
import gis.gisterm.gcore.WorldGraphics;
import gis.gisterm.gcore.display.algorithm.IFeatureProxyFeatureInfoResult;
import gis.gisterm.map.featurelayer.FeatureLayerSelectionModel;
import gis.gisterm.map.featureview.model.IFeatureInfoObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FeatureLayer extends GenericLayer {

  private static final Color SELECTION_COLOR = Color.YELLOW;

  private final GeometryTypeEnum geometryType;
  private final FeatureProxySet featureProxySet = new FeatureProxySet();
  private final FeatureLayerSelectionModel selectionModel = new FeatureLayerSelectionModel(this);
  private final List<ILayerRenderer> layerRenderers = new CopyOnWriteArrayList<ILayerRenderer>();
  private LayerStyle style = new LayerStyle(Color.BLACK, Color.LIGHT_GRAY, 1, 6);
  private Envelope extent;
  private ICadenzaObjectType cadenzaObjectType;

  public FeatureLayer(String id, String name, GeometryTypeEnum geometryType) {
    super(id, name);
    this.geometryType = geometryType;
  }

  /** The object type of the result the features come from, null for features of a map file. */
  public ICadenzaObjectType getCadenzaObjectType() {
    return cadenzaObjectType;
  }

  public void setCadenzaObjectType(ICadenzaObjectType cadenzaObjectType) {
    this.cadenzaObjectType = cadenzaObjectType;
  }

  public GeometryTypeEnum getGeometryTypeEnum() {
    return geometryType;
  }

  public FeatureProxySet getFeatureProxySet() {
    return featureProxySet;
  }

  public FeatureProxy addFeature(Geometry geometry, Map<String, ?> attributes) {
    FeatureProxy proxy = new FeatureProxy(geometry, attributes);
    featureProxySet.add(proxy);
    validateExtent();
    return proxy;
  }

  public FeatureLayerSelectionModel getSelectionModel() {
    return selectionModel;
  }

  public LayerStyle getStyle() {
    return style;
  }

  public void setStyle(LayerStyle style) {
    this.style = style;
    fireLayerChanged();
  }

  public void addLayerRenderer(ILayerRenderer renderer) {
    layerRenderers.add(renderer);
  }

  /** Recomputes the extent on next use and repaints. */
  public void validateExtent() {
    synchronized (this) {
      extent = null;
    }
    fireLayerChanged();
  }

  /** Makes the layer's theme the selected theme of its map. */
  public void focus() {
    IMapModel mapModel = getMapModel();
    if (mapModel == null) {
      return;
    }
    for (ITheme theme : mapModel.getThemeModel().getThemes()) {
      if (theme.getSingleActiveLayer() == this) {
        mapModel.getSelectionModel().setSelectedTheme(theme);
        return;
      }
    }
  }

  @Override
  public synchronized Envelope getExtent() {
    if (extent == null) {
      extent = new Envelope();
      for (int i = 0; i < featureProxySet.getFeatureProxyCount(); i++) {
        Geometry geometry = featureProxySet.getFeatureProxy(i).getGeometry();
        if (geometry != null) {
          extent.expandToInclude(geometry.getEnvelopeInternal());
        }
      }
    }
    return extent.isNull() ? null : extent;
  }

  @Override
  public IFeatureProxyFeatureInfoHandler getFeatureInfoHandler() {
    return new IFeatureProxyFeatureInfoHandler() {
      public IFeatureProxyFeatureInfoResult createFeatureInfoResult(IFeatureInfoRequest request, ThemeLayerId id) {
        final List<IFeatureInfoObject> found = new ArrayList<IFeatureInfoObject>();
        IWorldBox worldBox = request.getWorldBox();
        Envelope box = new Envelope(worldBox.getMinX(), worldBox.getMaxX(), worldBox.getMinY(), worldBox.getMaxY());
        for (int i = 0; i < featureProxySet.getFeatureProxyCount(); i++) {
          FeatureProxy proxy = featureProxySet.getFeatureProxy(i);
          if (proxy.getGeometry() != null && box.intersects(proxy.getGeometry().getEnvelopeInternal())) {
            found.add(proxy);
          }
        }
        return new IFeatureProxyFeatureInfoResult() {
          public IFeatureInfoObject[] getFeatureInfoObjects() {
            return found.toArray(new IFeatureInfoObject[found.size()]);
          }
        };
      }
    };
  }

  @Override
  public void paint(Graphics2D graphics, DeviceTransformation transformation, double scaleFactor) {
    for (int i = 0; i < featureProxySet.getFeatureProxyCount(); i++) {
      FeatureProxy proxy = featureProxySet.getFeatureProxy(i);
      if (proxy.getGeometry() != null) {
        Color outline = selectionModel.isSelected(proxy) ? SELECTION_COLOR : style.getForegroundColor();
        paintGeometry(graphics, transformation, proxy.getGeometry(), outline, scaleFactor);
      }
    }
    WorldRenderContext context = new WorldRenderContext(new WorldGraphics(graphics, transformation));
    for (ILayerRenderer renderer : layerRenderers) {
      renderer.paint(context);
    }
  }

  private void paintGeometry(Graphics2D graphics, DeviceTransformation transformation, Geometry geometry,
      Color outline, double scaleFactor) {
    graphics.setStroke(new BasicStroke((float) (style.getLineWidth() * scaleFactor)));
    if (geometry instanceof Point) {
      Point2D p = transformation.toDevice(((Point) geometry).getX(), ((Point) geometry).getY());
      double size = style.getPointSize() * scaleFactor;
      Ellipse2D.Double circle = new Ellipse2D.Double(p.getX() - size / 2, p.getY() - size / 2, size, size);
      fillAndDraw(graphics, circle, outline);
    }
    else if (geometry instanceof LineString) {
      graphics.setColor(outline);
      graphics.draw(toPath(transformation, geometry.getCoordinates(), false));
    }
    else if (geometry instanceof Polygon) {
      Polygon polygon = (Polygon) geometry;
      Path2D.Double path = toPath(transformation, polygon.getExteriorRing().getCoordinates(), true);
      for (int i = 0; i < polygon.getNumInteriorRing(); i++) {
        path.append(toPath(transformation, polygon.getInteriorRingN(i).getCoordinates(), true), false);
      }
      path.setWindingRule(Path2D.WIND_EVEN_ODD);
      fillAndDraw(graphics, path, outline);
    }
    else if (geometry instanceof GeometryCollection) {
      for (int i = 0; i < geometry.getNumGeometries(); i++) {
        paintGeometry(graphics, transformation, geometry.getGeometryN(i), outline, scaleFactor);
      }
    }
  }

  private void fillAndDraw(Graphics2D graphics, java.awt.Shape shape, Color outline) {
    if (style.getFillColor() != null) {
      graphics.setColor(style.getFillColor());
      graphics.fill(shape);
    }
    graphics.setColor(outline);
    graphics.draw(shape);
  }

  private static Path2D.Double toPath(DeviceTransformation transformation, Coordinate[] coordinates, boolean close) {
    Path2D.Double path = new Path2D.Double();
    for (int i = 0; i < coordinates.length; i++) {
      Point2D p = transformation.toDevice(coordinates[i].x, coordinates[i].y);
      if (i == 0) {
        path.moveTo(p.getX(), p.getY());
      }
      else {
        path.lineTo(p.getX(), p.getY());
      }
    }
    if (close) {
      path.closePath();
    }
    return path;
  }
}
