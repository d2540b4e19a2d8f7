/*
 * Visitor with one callback per description kind; E is the checked exception both callbacks may
 * throw.
 */
package de.gallanix.tools.imaging.provider;

public interface IImageResourceDescriptonVisitor<E extends Exception> {
  void visitFile(FileImageResourceDescription fileImageResourceDescription) throws E;

  void visitUrl(UrlImageResourceDescription urlImageResourceDescription) throws E;
}
