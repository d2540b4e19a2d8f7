/*
 * Maps a measure value back to a planar point on a line whose coordinate z values hold measures,
 * the inverse of the description algorithm. The first segment picks the direction: rising z walks
 * forward, otherwise the walk runs backward, so it always goes from the lowest to the highest
 * measured end. The walk relies on the z values growing steadily in that direction. It returns
 * null for an empty array or a measure outside the range of the end values.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.calculate;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Point;

import de.gallanix.gis.gisterm.geometry.BasicPoint;

public class MeasuredPointCalculator {

  public static Point calculateCoordinate(Coordinate[] coordinates, double measurementDistance) {
    if (coordinates.length == 0) {
      return null;
    }
    if (coordinates.length == 1) {
      // A lone coordinate matches only on exact equality of its z.
      return coordinates[0].z == measurementDistance ? new BasicPoint(coordinates[0]) : null;
    }
    // Equal z values on the first two coordinates select the decreasing direction.
    return coordinates[0].z < coordinates[1].z
        ? calculateCoordinatesViaDirection(new IncreasingCalculationDirection(coordinates.length),
            coordinates, measurementDistance)
        : calculateCoordinatesViaDirection(new DecreasingCalculationDirection(coordinates.length),
            coordinates, measurementDistance);
  }

  private static Point calculateCoordinatesViaDirection(ICalculationDirection direction,
      Coordinate[] coordinates, double measurementDistance) {
    Coordinate lowestCoordinate = coordinates[direction.getLowestIndex()];
    // Checking both end values first keeps the while loop below from stepping past the last index.
    if (lowestCoordinate.z > measurementDistance
        || coordinates[direction.getHighestIndex()].z < measurementDistance) {
      return null;
    }
    if (lowestCoordinate.z == measurementDistance) {
      return new BasicPoint(lowestCoordinate);
    }
    int higherValueIndex = direction.getLowestIndex();
    int lowerValueIndex = direction.getLowestIndex();
    // This advances until the first coordinate at or above the measure, while lowerValueIndex
    // trails one step behind it.
    while (coordinates[higherValueIndex].z < measurementDistance) {
      lowerValueIndex = higherValueIndex;
      higherValueIndex = direction.getNextHigherIndex(higherValueIndex);
    }
    if (coordinates[higherValueIndex].z == measurementDistance) {
      return new BasicPoint(coordinates[higherValueIndex]);
    }
    // Example: lower z=10 at (0,0), higher z=20 at (10,0), measure 14 gives fraction 6/10=0.6, so
    // x=10-10*0.6=4.
    double lineLength = coordinates[higherValueIndex].z - coordinates[lowerValueIndex].z;
    double distanceFromHigherEnd = coordinates[higherValueIndex].z - measurementDistance;
    double lengthFraction = distanceFromHigherEnd / lineLength;
    /*
     * Bestimme Schnittpunkt der horizontalen Gewässerlast-Linie in der Höhe des Messpunktes mit
     * der Gewässernetzgeometrie.
     */
    double x = coordinates[higherValueIndex].x - (coordinates[higherValueIndex].x - coordinates[lowerValueIndex].x)
        * lengthFraction;
    double y = coordinates[higherValueIndex].y - (coordinates[higherValueIndex].y - coordinates[lowerValueIndex].y)
        * lengthFraction;
    return new BasicPoint(x, y);
  }
}
