package de.gallanix.lfu.sds.client.model.selector.context;

import de.gallanix.gis.gisterm.file.extension.IGisFileTypeProvider;

/** What map based conditions need of the GIS. */
public interface IGisConditionContext {

  /** Opens GIS files as themes; null if no GIS file support is installed. */
  public IGisFileTypeProvider getGisFileTypeProvider();
}
