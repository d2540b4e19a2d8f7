/*
 * Resolves where repository items live. A repository name and location are turned into a URL
 * through the repository map together with the environment. A directory name and the item name are
 * then appended to give the item's URL or File. Building a File requires the repository URL to use
 * the file protocol. readRepositoryItem parses the item URL as an XML document with dom4j, and a
 * static factory builds the helper from the platform's central repository map.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.File;
import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Document;

public class CadenzaRepositoryHelper {

  private final ICadenzaRepositoryMap repositoryMap;
  private final IEnvironment environment;

  public CadenzaRepositoryHelper(ICadenzaRepositoryMap repositoryMap, IEnvironment environment) {
    Ensure.ensureArgumentNotNull(repositoryMap);
    Ensure.ensureArgumentNotNull(environment);
    this.repositoryMap = repositoryMap;
    this.environment = environment;
  }

  /**
   * Takes both the name and the location from the key's repository reference.
   */
  public URL getRepositoryUrl(IRepositoryItemKey itemKey) {
    return getRepositoryUrl(
        itemKey.getRepositoryReference().getRepositoryName(),
        itemKey.getRepositoryReference().getRepositoryLocation());
  }

  public URL getRepositoryUrl(String repositoryName, RepositoryLocation repositoryLocation) {
    return repositoryMap.getRepositoryUrl(repositoryName, repositoryLocation, environment);
  }

  /**
   * Appends dirName first and then the item name, each step through FileUtilities.createUrl.
   */
  public URL getRepositoryItemUrl(String dirName, IRepositoryItemKey itemKey) {
    return FileUtilities
        .createUrl(FileUtilities.createUrl(getRepositoryUrl(itemKey), dirName), itemKey.getItemName());
  }

  /**
   * Builds the same path as getRepositoryItemUrl, but as a File, so it fails the same way
   * getRepositoryFile does for a non-file repository.
   */
  public File getRepositoryItemFile(String dirName, IRepositoryItemKey itemKey) {
    return new File(new File(getRepositoryFile(itemKey), dirName), itemKey.getItemName());
  }

  public File getRepositoryFile(IRepositoryItemKey itemKey) {
    URL repositoryUrl = getRepositoryUrl(itemKey);
    // Throws through Ensure for any protocol other than "file", such as an http repository URL,
    // before toFile is tried.
    Ensure.ensureArgumentEquals("RepositoryUrl must be File URL", "file", repositoryUrl.getProtocol());
    return FileUtilities.toFile(repositoryUrl);
  }

  public static CadenzaRepositoryHelper createCentralRepositoryHelper(ICadenzaPlatform platform) {
    return new CadenzaRepositoryHelper(
        platform.getServerData().getRepositoryManager().getCentralRepositoryMapManager().getRepositoryMap(),
        platform.getEnvironment());
  }

  /**
   * Read failures from dom4j come out as DisyIOException.
   */
  public Document readRepositoryItem(String directoryName, RepositoryItemKey itemKey) throws DisyIOException {
    return DocumentUtilities.read(getRepositoryItemUrl(directoryName, itemKey));
  }
}
