/*
 * Creates a selector management engine for a model, typed only as Object.
 */
package de.gallanix.cadenza.engine.session;

import de.gallanix.cadenza.core.model.ICadenzaModel;

public interface ISelectorEngineFactory {

  Object createSelectorManagementEngine(ICadenzaModel cadenzaModel);

}
