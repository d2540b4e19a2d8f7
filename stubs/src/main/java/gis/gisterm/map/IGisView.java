// Stand-in for the map engine (GISterm): a map window (display plus theme list).
package gis.gisterm.map;

import de.gallanix.gis.gisterm.map.IMapModel;

import gis.gisterm.gcore.Display;

import javax.swing.JComponent;

public interface IGisView {

  public String getId();

  public String getName();

  public IMapModel getMapModel();

  public Display getDisplay();

  public JComponent getContent();
}
