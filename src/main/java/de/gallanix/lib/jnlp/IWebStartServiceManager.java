package de.gallanix.lib.jnlp;

import javax.jnlp.BasicService;

/**
 * Abstraction over the Web Start lookup so callers can substitute another implementation.
 */
public interface IWebStartServiceManager {
    
    /**
     * Retrieve the Web Start Basic Service if available.
     * 
     * @return javax.jnlp.BasicService
     * @throws WebStartServiceUnavailableException if basic service cannot be found 
     */
    BasicService lookUpBasicService() throws WebStartServiceUnavailableException;
}
