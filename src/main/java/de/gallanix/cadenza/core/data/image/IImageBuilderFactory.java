/*
 * Supplies image builders, either a default one or one created for a given physical dimension.
 */
package de.gallanix.cadenza.core.data.image;

import de.gallanix.lib.basics.measure.PhysicalDimension;

public interface IImageBuilderFactory {

  public IImageBuilder getDefaultImageBuilder();

  public IImageBuilder createImageBuilder(PhysicalDimension dimension);
}
