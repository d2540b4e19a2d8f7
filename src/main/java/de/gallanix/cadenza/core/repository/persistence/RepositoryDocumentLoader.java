/*
 * Loads an optional XML document from a repository and returns it as a dom4j Document, or null
 * when it cannot be loaded. On each call the repository URL is resolved again from the descriptor,
 * environment and location given at construction, and the file name is resolved against that URL.
 * A missing file is logged at info level. Read or parse failures are logged as errors that name
 * the file URL. No exception reaches the caller, so callers must handle null.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.text.MessageFormat;

import org.dom4j.Document;

public class RepositoryDocumentLoader implements IDocumentLoader {
  private static final Logger logger = Logging
      .getLogger(RepositoryDocumentLoader.class);
  private static final String ERROR_IN_FILE_PATTERN = "Error in file \"{0}\"!"; //$NON-NLS-1$
  private final IRepositoryDescriptor repositoryDescriptor;
  private final RepositoryLocation repositoryLocation;
  private final IEnvironment environment;

  public RepositoryDocumentLoader(
      final IEnvironment environment,
      final IRepositoryDescriptor repositoryDescriptor,
      final RepositoryLocation repositoryLocation) {
    this.environment = environment;
    this.repositoryDescriptor = repositoryDescriptor;
    this.repositoryLocation = repositoryLocation;
  }

  @Override
  public Document loadOptional(final String fileName) {
    final URL repositoryUrl = repositoryDescriptor.getRepositoryUrl(
        environment,
        repositoryLocation);
    final URL fileUrl = FileUtilities.createUrl(repositoryUrl, fileName);
    // The FileNotFoundException handler must stay ahead of the general IOException handler,
    // because as a subclass it would otherwise be unreachable, and Java rejects that order.
    try {
      return DocumentUtilities.read(fileUrl.openStream());
    }
    catch (final DisyIOException e) {
      logger.error(MessageFormat.format(ERROR_IN_FILE_PATTERN, fileUrl
          .toString()), e);
      return null;
    }
    catch (final FileNotFoundException e) {
      /*
       * Loading files is always optional. The file might just not exist.
       */
      logger.info(e.getMessage());
      return null;
    }
    catch (final IOException e) {
      logger.error(MessageFormat.format(ERROR_IN_FILE_PATTERN, fileUrl
          .toString()), e);
      return null;
    }
  }
}
