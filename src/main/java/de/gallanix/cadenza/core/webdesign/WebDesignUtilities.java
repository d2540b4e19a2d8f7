/*
 * Reads a named web design and records it in a WebDesignMap under an item key. The environment and
 * repository map are taken from the given model and passed, with the repository reference, to a
 * WebDesignPersister.
 */
package de.gallanix.cadenza.core.webdesign;

import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.webdesign.persistence.WebDesignPersister;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

public class WebDesignUtilities {

  private static final Logger logger = Logging.getLogger(WebDesignUtilities.class);

  public static void addWebDesignToMap(WebDesignMap webDesignMap, IRepositoryItemKey itemKey, ICadenzaModel cadenzaModel,
      RepositoryReference repositoryReference, String webDesignName) {
    final IEnvironment environment = cadenzaModel.getPlatform().getEnvironment();
    final ICadenzaRepositoryMap repositoryMap = cadenzaModel.getRepositoryModel().getRepository()
        .getRepositoryMap();
    WebDesign webDesign;
    try {
      // A null design name yields a design with a null template, without reading the repository.
      webDesign = new WebDesignPersister(environment, repositoryMap, repositoryReference).readWebDesign(webDesignName);
    }
    catch (DisyIOException e) {
      // A DisyIOException is logged and replaced by a design with a null template. The key
      // therefore still gets an entry, and the exception does not reach the caller.
      logger.error(e);
      webDesign = new WebDesign(null);
    }
    webDesignMap.addDesign(itemKey, webDesign);
  }
}
