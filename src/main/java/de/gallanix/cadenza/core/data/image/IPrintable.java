/*
 * Supplies image builders for an object: a default one, or one made for a stated resolution.
 */
package de.gallanix.cadenza.core.data.image;

import de.gallanix.lib.basics.measure.PhysicalDimension;

public interface IPrintable {
  public IImageBuilder getDefaultImageBuilder();

  public IImageBuilder createImageBuilder(PhysicalDimension resolution);
}
