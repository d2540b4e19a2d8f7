/*
 * Maps a relative map file path to the URL the map is loaded from.
 */
package de.gallanix.cadenza.visualizer.core.backgroundmap.converter;

import java.net.URL;

public interface IGeoFileUrlFactory {
  
  URL createGeoFileUrl(String relativePath);

}
