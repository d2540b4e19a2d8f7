// Stand-in for the map engine (GISterm): told the world coordinate under the mouse.
package gis.gisterm.gcore;

import com.vividsolutions.jts.geom.Coordinate;

public interface IDisplayCoordListener {

  public void displayCoordChanged(Coordinate worldCoordinate);
}
