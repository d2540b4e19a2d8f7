/*
 * Tells whether a current map exists and supplies its model.
 */
package de.gallanix.gis.webmapserver.core.svt;

import de.gallanix.gis.gisterm.map.IMapModel;

public interface ICurrentMapApplicationStrategy {

  boolean isCurrentMapAvailable();

  IMapModel getMapModel();
}
