// Stand-in for the map engine (GISterm): settings of the map client.
package gis.gisterm;

import java.net.URL;

public interface IGIStermProperties {

  /** The map shown at start, null when none is configured. */
  public URL getInitialMapUrl();
}
