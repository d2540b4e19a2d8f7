/*
 * Callback for each image color space, with a checked exception type the caller chooses.
 */
package de.gallanix.tools.imaging.colorspace;

public interface IImageColorSpaceVisitor<E extends Exception> {

  public void visitCMYK() throws E;

  public void visitRGB() throws E;

}
