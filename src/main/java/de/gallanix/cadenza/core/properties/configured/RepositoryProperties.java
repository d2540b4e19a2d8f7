/*
 * Works out where the repository lives from the repository section and the runtime environment.
 * The configured path and URL are first normalised to end in a slash. A server not started through
 * Web Start resolves the path through the environment into an absolute file path and file URL.
 * Every other case builds only a URL relative to the code base, preferring the configured URL over
 * the path.
 */
package de.gallanix.cadenza.core.properties.configured;

import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.properties.IRepositoryProperties;
import de.gallanix.lib.io.FileUtilities;

import java.io.File;
import java.net.URL;

public class RepositoryProperties implements IRepositoryProperties {

  /**
   * Set only for a server not started through Web Start with a configured path; null otherwise.
   */
  private String repositoryPath;
  private URL repositoryUrl;
  private String relativePath;
  private String relativeUrl;

  public RepositoryProperties(ConfigurationType.RepositoryType repositoryConfig, IEnvironment environment) {
    if (repositoryConfig != null) {
      this.relativePath = makeFolder(repositoryConfig.getRepositoryPath());
      this.relativeUrl = makeFolder(repositoryConfig.getRepositoryUrl());
    }
    if (environment.getApplicationMode().isServer()
        && !environment.isWebStart()) {
      if (relativePath != null) {
        this.repositoryPath = environment.buildPath(relativePath);
        this.repositoryUrl = FileUtilities.toUrl(new File(repositoryPath));
      }
    }
    else {
      String repositoryUrlString;
      // The configured URL wins, and the relative path serves as the URL fallback.
      if (relativeUrl != null) {
        repositoryUrlString = relativeUrl;
      }
      else {
        repositoryUrlString = relativePath;
      }
      if (repositoryUrlString != null) {
        repositoryUrl = FileUtilities.createUrl(environment.getCodeBase(), repositoryUrlString);
      }
    }
  }

  private String makeFolder(String path) {
    // For example, "repo" becomes "repo/", "repo/" stays as it is, and null stays null.
    return path == null ? null : path.endsWith("/") ? path : path + "/";
  }

  @Override
  public boolean hasRepository() {
    // Only the URL decides; in server mode it depends on a configured path, and a configured URL
    // alone is not used there.
    return repositoryUrl != null;
  }

  @Override
  public String getAbsolutePath() {
    return repositoryPath;
  }

  @Override
  public URL getAbsoluteUrl() {
    return repositoryUrl;
  }

  @Override
  public String getRelativePath() {
    return relativePath;
  }

  @Override
  public String getRelativeUrl() {
    return relativeUrl;
  }
}
