/*
 * Readable resource that visitors can tell apart by class; it exposes a stream, its unresolved
 * path and a deprecated URL form.
 */
package de.gallanix.cadenza.core.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import net.gallanix.commons.core.anotation.Immutable;

@Immutable
public interface IResource {

  public void accept(IResourceVisitor visitor);

  public InputStream openStream() throws IOException;

  public UnresolvedPath getUnresolvedPath();

  @Deprecated
  public URL asUrl();

}
