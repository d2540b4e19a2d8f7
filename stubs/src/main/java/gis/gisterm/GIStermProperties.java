// Stand-in for the map engine (GISterm): field-backed settings of the map client.
package gis.gisterm;

import java.net.URL;

public class GIStermProperties implements IGIStermProperties {

  private URL initialMapUrl;

  public URL getInitialMapUrl() {
    return initialMapUrl;
  }

  public void setInitialMapUrl(URL initialMapUrl) {
    this.initialMapUrl = initialMapUrl;
  }
}
