/*
 * Holds the user manager and the repository manager together as two final references, stored as
 * given without null checks.
 */
package de.gallanix.cadenza.core.server;

import de.gallanix.cadenza.core.usermanagement.ICadenzaUserManager;

/**
 * Exemplar of server data
 */
public class CadenzaServerData {

  private final ICadenzaUserManager userManager;
  private final CadenzaRepositoryManager repositoryManager;
  
  public CadenzaServerData(ICadenzaUserManager userManager, CadenzaRepositoryManager repositoryManager) {
    // Getters return these exact instances, so callers share state with every other holder.
    this.userManager = userManager;
    this.repositoryManager = repositoryManager;
  }

  public ICadenzaUserManager getUserManager() {    
    return userManager;
  }

  public CadenzaRepositoryManager getRepositoryManager() {    
    return repositoryManager;
  }

}
