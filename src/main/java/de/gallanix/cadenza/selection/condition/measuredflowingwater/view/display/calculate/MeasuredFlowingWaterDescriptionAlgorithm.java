/*
 * Finds the line feature nearest a world point and reports that feature's id attribute together
 * with a measure value read from the z values of its coordinates. The feature proxies inside a
 * snapping distance are collected first, and the one whose geometry is closest to the point is
 * chosen. Along that geometry the segment nearest the point is found, the point is projected onto
 * it, and the measure is interpolated linearly between the segment's end z values. When no feature
 * lies in range, the whole calculation returns null.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.calculate;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineSegment;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.Point;

import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.MeasuredFlowingWaterDescription;
import de.gallanix.gis.gisterm.geometry.BasicPoint;
import de.gallanix.gis.gisterm.map.layer.feature.IFeatureProxy;
import de.gallanix.gis.gisterm.pro.mode.edit.snapping.SnappingUtilities;

import gis.geometry.util.GeometryUtilities;
import gis.gisterm.gcore.DeviceTransformation;
import gis.gisterm.map.FeatureProxySet;

import java.util.ArrayList;
import java.util.List;

public class MeasuredFlowingWaterDescriptionAlgorithm {

  public static MeasuredFlowingWaterDescription calculateMeasuredFlowingWaterDescription(
      FeatureProxySet proxySet,
      Point worldPoint,
      DeviceTransformation transformation,
      String idAttributeName) {
    // This is null when no proxy with a geometry lies within the snapping distance, so callers
    // must handle a null description.
    IFeatureProxy nearestFeatureProxy = filterNearestFeatureProxy(proxySet, worldPoint,
        transformation);
    if (nearestFeatureProxy == null) {
      return null;
    }
    Object attributeValue = nearestFeatureProxy.getAttributeValue(idAttributeName);
    double measuredDistance = calculateMeasuredDistance(nearestFeatureProxy, worldPoint);
    return new MeasuredFlowingWaterDescription(attributeValue, measuredDistance);
  }

  /**
   * Segments join consecutive entries of the flattened coordinate array. Because the comparison is
   * strict, the earlier of two equally near segments wins. A single coordinate returns its own z
   * without any projection.
   */
  private static double calculateMeasuredDistance(IFeatureProxy nearestFeatureProxy, Point worldPoint) {
    Coordinate[] coordinates = getCoordinates(nearestFeatureProxy);
    if (coordinates.length == 1) {
      return coordinates[0].z;
    }
    int segmentStartIndex = 0;
    // The first segment seeds the minimum, so the loop starts at index 1 and segmentStartIndex
    // already fits it.
    LineSegment nearestLineSegment = new LineSegment(coordinates[0], coordinates[1]);
    double minimalDistance = nearestLineSegment.distance(worldPoint.getCoordinate());
    for (int index = 1; index < coordinates.length-1; index++) {
      LineSegment lineSegment = new LineSegment(coordinates[index], coordinates[index + 1]);
      double distance = lineSegment.distance(worldPoint.getCoordinate());
      if (distance < minimalDistance) {
        segmentStartIndex = index;
        nearestLineSegment = lineSegment;
        minimalDistance = distance;
      }
    }
    // closestPoint projects the point onto the segment and clamps the result to the end points, so
    // the measured coordinate never lies outside the segment.
    Coordinate nearestCoordinate = nearestLineSegment.closestPoint(worldPoint.getCoordinate());
    return calculateMeasuredDistance(coordinates[segmentStartIndex], coordinates[segmentStartIndex + 1], nearestLineSegment.getLength(), nearestCoordinate);
  }

  /**
   * JTS Coordinate.equals compares only x and y, so a projection that lands on an end point
   * returns that end's stored z exactly. Otherwise the value is interpolated from the end with the
   * smaller z. Example: start z=100, end z=200, length 50, projection 10 units from the start
   * gives 100 + 10*100/50 = 120.
   */
  private static double calculateMeasuredDistance(Coordinate lineStart, Coordinate lineEnd, double lineLength, Coordinate measurementCoordinate) {
    if (measurementCoordinate.equals(lineStart)) {
      return lineStart.z;
    }
    if (measurementCoordinate.equals(lineEnd)) {
      return lineEnd.z;
    }
    // When both ends have the same z, the end point is taken and measuredDistance is zero, so the
    // result is that shared z.
    Coordinate lowerMeasuredCoordinate = lineStart.z < lineEnd.z ? lineStart : lineEnd;
    double measuredDistance = Math.abs(lineStart.z - lineEnd.z);
    double distanceFromLowerMeasuredCoordinate = new BasicPoint(measurementCoordinate).distance(new BasicPoint(lowerMeasuredCoordinate));
    double measuredDistanceFromLowerMeasuredCoordinate = distanceFromLowerMeasuredCoordinate * measuredDistance / lineLength;
    return lowerMeasuredCoordinate.z+measuredDistanceFromLowerMeasuredCoordinate;
  }
  
  /**
   * Only LineString and MultiLineString are accepted, and any other geometry raises
   * IllegalArgumentException. For a MultiLineString the coordinates of all its parts come back as
   * one array.
   */
  private static Coordinate[] getCoordinates(IFeatureProxy featureProxy){
    Geometry geometry = featureProxy.getGeometry();
    if (geometry instanceof LineString) {
      return ((LineString) geometry).getCoordinates();
    } else if (geometry instanceof MultiLineString) {
      return ((MultiLineString) geometry).getCoordinates();
    } else {
      throw new IllegalArgumentException("Unsupported Geometry class "
          + geometry.getClass().getName());
    }
  }

  /**
   * The world distance comes from SnappingUtilities for the current transformation. A single
   * candidate is returned without measuring, and on equal distances the earlier proxy in the set
   * wins.
   */
  private static IFeatureProxy filterNearestFeatureProxy(FeatureProxySet proxySet, Point worldPoint,
      DeviceTransformation transformation) {
    double worldDistance = SnappingUtilities.getWorldDistance(transformation, 6);
    IFeatureProxy[] nearFeatureProxies = collectFeatureProxiesInRange(proxySet, worldPoint,
        worldDistance);
    if (nearFeatureProxies.length == 0) {
      return null;
    }
    if (nearFeatureProxies.length == 1) {
      return nearFeatureProxies[0];
    }
    IFeatureProxy nearestProxy = nearFeatureProxies[0];
    double nearestDistance = nearestProxy.getGeometry().distance(worldPoint);
    for (int i = 1; i < nearFeatureProxies.length; i++) {
      double distance = nearFeatureProxies[i].getGeometry().distance(worldPoint);
      if (distance < nearestDistance) {
        nearestDistance = distance;
        nearestProxy = nearFeatureProxies[i];
      }
    }
    return nearestProxy;
  }

  /**
   * Scans every proxy by index and skips those without a geometry, which keeps null geometries
   * away from the distance and type checks later on.
   */
  private static IFeatureProxy[] collectFeatureProxiesInRange(
      FeatureProxySet proxySet,
      Point point,
      double distance) {
    List<IFeatureProxy> nearFeatures = new ArrayList<IFeatureProxy>();
    for (int i = 0; i < proxySet.getFeatureProxyCount(); i++) {
      IFeatureProxy feature = proxySet.getFeatureProxy(i);
      Geometry geometry = feature.getGeometry();
      if (geometry != null && GeometryUtilities.isWithinDistance(point, geometry, distance)) {
        nearFeatures.add(feature);
      }
    }
    return nearFeatures.toArray(new IFeatureProxy[nearFeatures.size()]);
  }
}
