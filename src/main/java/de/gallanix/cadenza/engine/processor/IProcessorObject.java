/*
 * Exposes a type string and an object whose retrieval can throw ProcessConfigurationException.
 */
package de.gallanix.cadenza.engine.processor;

import de.gallanix.cadenza.api.exception.ProcessConfigurationException;

public interface IProcessorObject {

  public String getType();

  public Object getCadenzaObject() throws ProcessConfigurationException;
}
