// Stand-in for the map engine (GISterm): base of the layers a map model holds.
package gis.gisterm.gcore;

import com.vividsolutions.jts.geom.Envelope;

import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.layer.feature.info.IFeatureInfoHandler;

import java.awt.Graphics2D;

public abstract class GenericLayer {

  private final String id;
  private final String name;
  private boolean visible = true;
  private ScaleRange scaleRange = new ScaleRange(0, Double.MAX_VALUE);
  private IMapModel mapModel;

  protected GenericLayer(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
    fireLayerChanged();
  }

  public ScaleRange getScaleRange() {
    return scaleRange;
  }

  public void setScaleRange(ScaleRange scaleRange) {
    this.scaleRange = scaleRange;
  }

  /** A layer that can't answer feature info requests has no handler. */
  public IFeatureInfoHandler<?> getFeatureInfoHandler() {
    return null;
  }

  /** Set by the theme model the layer's theme is added to. */
  public void setMapModel(IMapModel mapModel) {
    this.mapModel = mapModel;
  }

  public IMapModel getMapModel() {
    return mapModel;
  }

  protected void fireLayerChanged() {
    if (mapModel != null) {
      mapModel.fireMapChanged();
    }
  }

  /** World extent of the layer's content, null when empty. */
  public abstract Envelope getExtent();

  /** Paints the layer; scaleFactor enlarges line widths and symbols for high-resolution output. */
  public abstract void paint(Graphics2D graphics, DeviceTransformation transformation, double scaleFactor);

  @Override
  public String toString() {
    return name;
  }
}
