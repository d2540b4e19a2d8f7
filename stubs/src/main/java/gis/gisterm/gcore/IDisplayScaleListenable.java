// Stand-in for the map engine (GISterm): a display whose shown extent (and so scale) can be followed.
package gis.gisterm.gcore;

import javax.swing.event.ChangeListener;

public interface IDisplayScaleListenable {

  /** Scale denominator of the shown extent at screen resolution. */
  public double getScale();

  public void addChangeListener(ChangeListener listener);
}
