/*
 * Double-dispatch callbacks, one for each of the two resource classes.
 */
package de.gallanix.cadenza.core.resources;

public interface IResourceVisitor {

  public void visitFileResource(FileResource resource);

  public void visitUrlResource(UrlResource resource);

}
