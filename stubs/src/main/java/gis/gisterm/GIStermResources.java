// Stand-in for the map engine (GISterm): icons of the map client (class path gis/gisterm/icons).
package gis.gisterm;

import java.net.URL;

import javax.swing.ImageIcon;

public class GIStermResources {

  private static final GIStermResources instance = new GIStermResources();

  public static GIStermResources getInstance() {
    return instance;
  }

  /** null when the icon is not there. */
  public ImageIcon getImageIcon(String path) {
    URL url = GIStermResources.class.getResource("icons/" + path);
    return url == null ? null : new ImageIcon(url);
  }
}
