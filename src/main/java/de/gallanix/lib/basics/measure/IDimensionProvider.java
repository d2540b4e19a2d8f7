/*
 * Declares a single accessor for objects that expose a physical dimension.
 */
package de.gallanix.lib.basics.measure;

public interface IDimensionProvider {
  public PhysicalDimension getDimension();
}
