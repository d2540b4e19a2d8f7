// Stand-in for the map engine (GISterm): shows the world coordinate under the mouse.
package gis.gisterm.map;

import com.vividsolutions.jts.geom.Coordinate;

import gis.gisterm.gcore.IDisplayCoordListener;

import java.util.Locale;

import javax.swing.JLabel;

public class DefaultCoordView extends JLabel implements IDisplayCoordListener {

  public DefaultCoordView() {
    super(" ");
  }

  public void displayCoordChanged(Coordinate worldCoordinate) {
    setText(String.format(Locale.GERMANY, "R: %.2f  H: %.2f", worldCoordinate.x, worldCoordinate.y));
  }
}
