/*
 * Declares a repository's absolute and relative paths and URLs, and whether one exists.
 */
package de.gallanix.cadenza.core.properties;

import java.net.URL;

public interface IRepositoryProperties {

  public String getAbsolutePath();

  public URL getAbsoluteUrl();

  public boolean hasRepository();

  public String getRelativePath();

  public String getRelativeUrl();

}
