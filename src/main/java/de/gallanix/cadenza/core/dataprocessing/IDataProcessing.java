/*
 * Contract that exposes an array of processing options together with an associated Cadenza model.
 */
package de.gallanix.cadenza.core.dataprocessing;

import de.gallanix.cadenza.core.model.ICadenzaModel;

public interface IDataProcessing {

  public IProcessingOption[] getOptions();

  public ICadenzaModel getCadenzaModel();

}
