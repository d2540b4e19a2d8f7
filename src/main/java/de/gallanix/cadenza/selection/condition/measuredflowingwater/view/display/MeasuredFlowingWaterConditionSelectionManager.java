/*
 * Turns clicks into selections and selections into a point on a line feature. A click reaches
 * setSelection, which asks the description algorithm for a feature id and distance from the
 * layer's features. The result is written into the shared selection model. Any model change,
 * including one made elsewhere through its setters, triggers recalculate. Recalculate finds the
 * feature with that id, derives the point at the given distance along its coordinates, and stores
 * it for getSelectedCoordinate. The constructor fails fast if the configured layer is missing.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.Point;

import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.IMeasuredFlowingWaterConditionSelectionManager;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.MeasuredFlowingWaterConditionSelectionModel;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.MeasuredFlowingWaterDescription;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.calculate.MeasuredFlowingWaterDescriptionAlgorithm;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.calculate.MeasuredPointCalculator;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.view.rendering.MeasuredFlowingWaterConditionRenderer;
import de.gallanix.gis.gisterm.map.layer.feature.IFeatureProxy;

import gis.gisterm.gcore.DeviceTransformation;
import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.FeatureProxySet;
import gis.gisterm.map.IGisView;
import gis.gisterm.map.model.MapModelUtilities;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MeasuredFlowingWaterConditionSelectionManager implements
    IMeasuredFlowingWaterConditionSelectionManager {

  private final IMeasuredFlowingWaterConditionConfiguration configuration;

  private final FeatureLayer featureLayer;

  private IFeatureProxy actualFeatureProxy;

  private Point measurementCoordinate;

  private final MeasuredFlowingWaterConditionSelectionModel selectionModel;

  public MeasuredFlowingWaterConditionSelectionManager(
      final IGisView gisView,
      final IMeasuredFlowingWaterConditionConfiguration configuration,
      final MeasuredFlowingWaterConditionSelectionModel selectionModel) {

    this.configuration = configuration;
    this.selectionModel = selectionModel;
    // Takes the first layer with the configured id; the cast fails if that layer is not a feature
    // layer.
    this.featureLayer = (FeatureLayer) MapModelUtilities.getFirstLayerById(
        gisView.getMapModel(),
        configuration.getLayerId());

    if (featureLayer == null) {
      throw new RuntimeException("Es wurde kein Layer mit der ID \""
          + configuration.getLayerId() + "\" gefunden");
    }

    // The renderer receives this manager, so it can read the current selected coordinate while
    // painting the layer.
    this.featureLayer.addLayerRenderer(new MeasuredFlowingWaterConditionRenderer(this));
    // Keeps the cached feature and point in sync whenever the model's id or position changes.
    selectionModel.addChangeListener(new ChangeListener() {

      @Override
      public void stateChanged(final ChangeEvent e) {
        recalculate(selectionModel.getDescription());
      }
    });

    // Initialises the cached feature and point from any selection the model already holds.
    recalculate(selectionModel.getDescription());
  }

  private void recalculate(final MeasuredFlowingWaterDescription desription) {

    // With no description, the previously found feature and point stay as they were.
    if (desription != null) {
      actualFeatureProxy = searchFeatureProxy(desription.getId());
      measurementCoordinate = calculateMeasurementCoordinate(desription.getMeasurementDistance());
    }
    // Revalidated on every call so the layer picks up the changed selection.
    featureLayer.validateExtent();

  }

  private Point calculateMeasurementCoordinate(final double measurementDistance) {

    // An id that matched no feature leaves the point null.
    if (actualFeatureProxy == null) {
      return null;
    }

    Geometry geometry = actualFeatureProxy.getGeometry();

    if (geometry == null) {
      return null;
    }

    Coordinate[] coordinates = geometry.getCoordinates();
    // Walks the geometry's coordinates in order to place the point at the measured distance.
    return MeasuredPointCalculator.calculateCoordinate(coordinates, measurementDistance);
  }

  private IFeatureProxy searchFeatureProxy(final Object idAttributeValue) {
    if (idAttributeValue == null) {
      return null;
    }
    FeatureProxySet proxySet = featureLayer.getFeatureProxySet();
    // Linear scan over all features of the layer, returning the first whose id attribute equals
    // the value.
    for (int i = 0; i < proxySet.getFeatureProxyCount(); i++) {

      IFeatureProxy feature = proxySet.getFeatureProxy(i);

      // Calls equals on the searched value, so a feature with a missing attribute simply does not
      // match.
      if (idAttributeValue.equals(feature.getAttributeValue(configuration.getIdAttributeName()))) {
        return feature;
      }
    }
    return null;
  }

  @Override
  public Point getSelectedCoordinate() {
    return measurementCoordinate;
  }

  @Override
  public void setSelection(
      final Point worldPoint,
      final DeviceTransformation deviceTransformation) {
    MeasuredFlowingWaterDescription desription = MeasuredFlowingWaterDescriptionAlgorithm.calculateMeasuredFlowingWaterDescription(
        featureLayer.getFeatureProxySet(),
        worldPoint,
        deviceTransformation,
        configuration.getIdAttributeName());
    // A click that yields no description, for example one away from any feature, leaves the model
    // unchanged.
    if (desription == null) {
      return;
    }
    selectionModel.setDescription(desription);
  }
}
