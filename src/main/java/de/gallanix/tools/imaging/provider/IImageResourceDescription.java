/*
 * Visitable image source; accept lets each visitor choose its own checked exception type.
 */
package de.gallanix.tools.imaging.provider;

public interface IImageResourceDescription {
  <E extends Exception> void accept(
      IImageResourceDescriptonVisitor<E> imageResourceDescriptonVisitor) throws E;
}
