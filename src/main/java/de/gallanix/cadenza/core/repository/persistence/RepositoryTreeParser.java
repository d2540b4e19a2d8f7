/*
 * Locates a repository's tree description files and turns them into IRepositoryTreeDescription
 * objects via RepositoryTreeReader. Both methods resolve their file against the repository URL,
 * derived from the platform environment and the location held in the RepositoryReference built at
 * construction. Each opens a stream and closes it whatever the outcome. A missing main tree is
 * tolerated only for a local repository, while a missing theme navigator tree is always tolerated.
 * Other read or parse failures surface as DisyIOException naming the file URL.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.repository.HelpDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.RepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class RepositoryTreeParser extends AbstractRepositoryParser {

  private static final Logger logger = Logging
      .getLogger(RepositoryTreeParser.class);

  private final ICadenzaPlatform platform;
  private final IRepositoryDescriptor repositoryDescriptor;
  private final RepositoryReference repositoryReference;

  public RepositoryTreeParser(
      final ICadenzaPlatform platform,
      final IRepositoryDescriptor repositoryDescriptor,
      final RepositoryLocation repositoryLocation) {
    this.platform = platform;
    this.repositoryDescriptor = repositoryDescriptor;
    // The reference pairs the descriptor's name with the location and is shared by every reader
    // created here, so parsed item keys point into this repository.
    this.repositoryReference = new RepositoryReference(
        repositoryDescriptor.getName(),
        repositoryLocation);
  }

  public IRepositoryTreeDescription parseRepositoryTree(
      final Map<String, HelpDescription> help) throws DisyIOException {
    final URL treeFileUrl = FileUtilities.createUrl(
        repositoryDescriptor.getRepositoryUrl(
            platform.getEnvironment(),
            repositoryReference.getRepositoryLocation()),
        "repositoryTree.xml"); //$NON-NLS-1$
    try {
      InputStream inputStream = null;
      try {
        inputStream = treeFileUrl.openStream();
        logger.debug("parse repository tree from: " + treeFileUrl.toExternalForm()); //$NON-NLS-1$
        // The reader gets the platform's item data persister registry and object type registry,
        // which it uses for item extensions and item data.
        return new RepositoryTreeReader(
            platform.getRepositoryItemDataPersisterRegistry(),
            platform.getObjectTypeRegistry(),
            repositoryReference).readRepositoryTree(inputStream, help);
      }
      catch (final FileNotFoundException e) {
        // For a local location, a missing file means an empty local repository. The result is a
        // tree named after the repository, with print name "root" and no meta description. For
        // other locations the exception is rethrown and, being an IOException, is wrapped by the
        // outer handler.
        if (repositoryReference.getRepositoryLocation().isLocal()) {
          logger.info("Kein lokales Repository gefunden."); //$NON-NLS-1$
          return new RepositoryTreeDescription(
              repositoryReference.getRepositoryName(),
              "root", //$NON-NLS-1$
              null);
        }
        throw e;
      }
      finally {
        // The inner finally runs before the outer handlers wrap the error.
        IOUtilities.close(inputStream);
      }
    }
    catch (final XmlParseException e) {
      throw createRepositoryTreeIoException(treeFileUrl, e);
    }
    catch (final IOException e) {
      throw createRepositoryTreeIoException(treeFileUrl, e);
    }
  }

  /**
   * Builds the common exception for both tree files, with the file URL in the message and the
   * original failure as its cause.
   */
  private static DisyIOException createRepositoryTreeIoException(
      final URL treeFileUrl,
      final Exception e) {
    return new DisyIOException(
        "Unable to parse repository tree file '" + treeFileUrl.toExternalForm() + "'.", e); //$NON-NLS-1$ //$NON-NLS-2$
  }

  public IRepositoryTreeDescription parseThemeNavigatorTree(
      final Map<String, HelpDescription> help) throws DisyIOException {
    final URL treeFileUrl = FileUtilities.createUrl(
        repositoryDescriptor.getRepositoryUrl(
            platform.getEnvironment(),
            repositoryReference.getRepositoryLocation()),
        "themeNavigatorTree.xml"); //$NON-NLS-1$

    InputStream inputStream = null;
    try {
      try {
        inputStream = treeFileUrl.openStream();
        return new RepositoryTreeReader(
            platform.getRepositoryItemDataPersisterRegistry(),
            platform.getObjectTypeRegistry(),
            repositoryReference).readRepositoryTree(inputStream, help);
      }
      catch (final FileNotFoundException e) {
        // A theme navigator tree is optional for every location, and its absence reaches the
        // caller as null rather than as an empty tree.
        return null;
      }
      finally {
        IOUtilities.close(inputStream);
      }
    }
    catch (final XmlParseException e) {
      throw createRepositoryTreeIoException(treeFileUrl, e);
    }
    catch (final IOException e) {
      throw createRepositoryTreeIoException(treeFileUrl, e);
    }

  }
}
