/*
 * Owns three registries for the result layer: persisters for result factories, factories for
 * editable result sources, and persisters for result source state. Each is created once in the
 * constructor and handed out by its getter as that same instance, so registrations made by one
 * caller are visible to all. Only the result factory persister registry receives entries here.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.result.editable.EditableResultSourceFactoryRegistry;
import de.gallanix.cadenza.core.result.editable.persistence.IResultSourceStatePersister;
import de.gallanix.cadenza.core.result.persistence.IResultFactoryPersister;
import de.gallanix.cadenza.core.result.persistence.SourceResultResultFactoryPersister;

public class ResultRegistryManagement {

  private final PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry;
  private final EditableResultSourceFactoryRegistry editableResultSourceRegistry;
  private final PersisterRegistry<IResultSourceStatePersister> resultSourceStatePersisterRegistry;

  public ResultRegistryManagement() {
    resultFactoryPersisterRegistry = new PersisterRegistry<IResultFactoryPersister>();
    editableResultSourceRegistry = new EditableResultSourceFactoryRegistry();
    resultSourceStatePersisterRegistry = new PersisterRegistry<IResultSourceStatePersister>();
    // These two persisters are the built-in result factory persisters; the other two registries
    // get nothing from this constructor.
    resultFactoryPersisterRegistry.addPersister(new SourceResultResultFactoryPersister());
    resultFactoryPersisterRegistry.addPersister(new AdditionalResultResultFactoryPersister());
  }

  public PersisterRegistry<IResultFactoryPersister> getResultFactoryPersisterRegistry() {
    return resultFactoryPersisterRegistry;
  }

  public EditableResultSourceFactoryRegistry getEditableResultSourceFactoryRegistry() {
    return editableResultSourceRegistry;
  }

  public PersisterRegistry<IResultSourceStatePersister> getResultSourceStatePersisterRegistry() {
    return resultSourceStatePersisterRegistry;
  }
}
