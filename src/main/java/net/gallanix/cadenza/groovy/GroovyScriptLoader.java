/*
 * Resolves a script name to a URL through the URL creator and compiles it with a
 * GroovyClassLoader. The compiled class is cached per URL and per file modification time in a
 * static map shared by every loader instance. The first request for a URL compiles and stores the
 * class. A request whose timestamp is not stored replaces that URL's entry with a newly compiled
 * class. URLs that cannot be turned into a file are compiled on every call without caching.
 */
package net.gallanix.cadenza.groovy;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lib.logging.Logging;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyCodeSource;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.logging.ILogger;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.codehaus.groovy.control.CompilationFailedException;

public class GroovyScriptLoader implements IGroovyScriptLoader {
  private final RepositoryReference repositoryReference;
  private final GroovyClassLoader groovyClassLoader;
  private final IUrlCreator creator;
  private static final ILogger LOGGER = Logging.getLogger(GroovyScriptLoader.class);

  /**
   * Maps each script URL to an inner map that loadGroovy keeps at one entry, modification time to
   * compiled class. Because the field is static, loaders for different repositories share it.
   */
  protected static final Map<URL, Map<Long, Class<?>>> GROOVYCLASSCACHE = new HashMap<URL, Map<Long, Class<?>>>();

  public GroovyScriptLoader(RepositoryReference repositoryReference, IUrlCreator creator) {
    this.repositoryReference = repositoryReference;
    this.creator = creator;
    // Each instance gets its own GroovyClassLoader. Its parent is the loader of this class, so
    // scripts can see the application's classes.
    this.groovyClassLoader = new GroovyClassLoader(this.getClass().getClassLoader());
  }

  @Override
  public Class<?> loadGroovy(final IRepositoryObjectType repositoryObjectType, final String scriptName)
      throws CompilationFailedException, IOException {
    IRepositoryItemKey skriptKey = new RepositoryItemKey(repositoryReference, scriptName);
    URL groovyUrl = creator.createUrl(repositoryObjectType, skriptKey);

    LOGGER.debug(MessageFormat.format("Now processing groovy script {0}", groovyUrl));
    try {
      // new File(URI) throws IllegalArgumentException for a URI that is not an absolute
      // hierarchical file: URI, such as an http: URL. That case goes to the uncached branch below.
      File groovyScriptFile = new File(groovyUrl.toURI());
      // lastModified returns 0 for a missing or unreadable file, so such a script would be cached
      // under 0.
      long lastModified = groovyScriptFile.lastModified();

      Map<Long, Class<?>> groovyClassCacheEntry = GROOVYCLASSCACHE.get(groovyUrl);

      // First sight of this URL: compile and store. Control then falls through to the next check,
      // which finds the timestamp just stored and does nothing.
      if(groovyClassCacheEntry == null) {
        groovyClassCacheEntry = new HashMap<Long, Class<?>>(1);
        groovyClassCacheEntry.put(lastModified, groovyClassLoader
            .parseClass(new GroovyCodeSource(groovyUrl)));
        String message = MessageFormat.format(
            "Never cached groovy script {0} before. Now cached",
            groovyUrl);
        LOGGER.debug(message);
        GROOVYCLASSCACHE.put(groovyUrl, groovyClassCacheEntry);
      }
      // Here a stored timestamp differs from the file's. For example, 1000 is stored and the file
      // now reports 2000. The old class is dropped and the script is compiled again, and clearing
      // first keeps one timestamp per URL.
      if(groovyClassCacheEntry.get(lastModified) == null) {
        groovyClassCacheEntry.clear();
        groovyClassCacheEntry.put(lastModified, groovyClassLoader
            .parseClass(new GroovyCodeSource(groovyUrl)));
        String message = MessageFormat.format(
            "Cached groovy script {0} has changed. Now recompiled and cached again",
            groovyUrl);
        LOGGER.debug(message);
        GROOVYCLASSCACHE.put(groovyUrl, groovyClassCacheEntry);
      }
      String message = MessageFormat.format("Returning class from cache for groovy script {0} ", groovyUrl);
      LOGGER.debug(message);
      // Read back from the shared map, which now surely holds this URL and timestamp.
      return GROOVYCLASSCACHE.get(groovyUrl).get(lastModified);
    }
    catch(URISyntaxException e) {
      String message = MessageFormat.format("Will not use caching for given groovy script url {0} cause given URL could not been casted to an URI", groovyUrl);
      LOGGER.debug(message ,e);
      return groovyClassLoader.parseClass(new GroovyCodeSource(groovyUrl));
    }
    catch(IllegalArgumentException e) {
      String message = MessageFormat.format("Will not use caching for given groovy script url {0} cause given URL does not denote a file", groovyUrl);
      LOGGER.debug(message ,e);
      return groovyClassLoader.parseClass(new GroovyCodeSource(groovyUrl));
    }

  }

  @Override
  public boolean equals(Object obj) {
    // Compares all instance fields, including the per-instance class loader. hashCode below uses
    // only the repository reference and the URL creator.
    return EqualsBuilder.reflectionEquals(this, obj);
  }

  @Override
  public int hashCode() {
    HashCodeBuilder hcb = new HashCodeBuilder();
    hcb.append(repositoryReference);
    hcb.append(creator);
    return hcb.toHashCode();
  }

  @Override
  public String toString() {
    return ToStringBuilder.reflectionToString(this);
  }


  /**
   * Counts the distinct URLs in the static cache shared by all instances, not the entries made by
   * this one.
   */
  public int getCacheSize(){
    return GROOVYCLASSCACHE.size();
  }
}
