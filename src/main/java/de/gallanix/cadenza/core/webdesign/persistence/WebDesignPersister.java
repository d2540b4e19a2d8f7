/*
 * Reads a web design by name from the repository. The persister builds a key from its repository
 * reference and the design name, loads that item from the web design directory as an XML document,
 * and hands the document to WebDesignReader. All three constructor arguments are required and
 * checked before any field is set.
 */
package de.gallanix.cadenza.core.webdesign.persistence;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.repository.CadenzaRepositoryHelper;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.core.webdesign.WebDesign;
import de.gallanix.lib.io.DisyIOException;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.Document;

public class WebDesignPersister {

  /**
   * The repository directory under which web design items are read.
   */
  private static final String DIRECTORY_WEB_DESIGN = "WebDesigns"; //$NON-NLS-1$

  private final CadenzaRepositoryHelper repositoryHelper;
  private final RepositoryReference repositoryReference;

  public WebDesignPersister(IEnvironment environment,
      ICadenzaRepositoryMap repositoryMap,
      RepositoryReference repositoryReference) {
    Ensure.ensureArgumentNotNull(environment);
    Ensure.ensureArgumentNotNull(repositoryMap);
    Ensure.ensureArgumentNotNull(repositoryReference);
    this.repositoryReference = repositoryReference;
    this.repositoryHelper = new CadenzaRepositoryHelper(repositoryMap, environment);
  }

  public WebDesign readWebDesign(String webDesignName)
      throws DisyIOException {
    // A null name returns a design with a null template and never touches the repository.
    if (webDesignName == null) {
      return new WebDesign(null);
    }
    // The key pairs this persister's repository reference with the requested design name.
    final Document document = repositoryHelper.readRepositoryItem(
        DIRECTORY_WEB_DESIGN, new RepositoryItemKey(repositoryReference, webDesignName));
    return new WebDesignReader().read(document);
  }
}
