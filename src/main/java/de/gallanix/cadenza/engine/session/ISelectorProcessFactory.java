/*
 * Creates a selection session for a model and GUI id, exposed as a service-manager extension
 * provider.
 */
package de.gallanix.cadenza.engine.session;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.service.IServiceManagerExtensionProvider;

public interface ISelectorProcessFactory {

  IServiceManagerExtensionProvider createSelectionSession(ICadenzaModel cadenzaModel, String guiId);

}
