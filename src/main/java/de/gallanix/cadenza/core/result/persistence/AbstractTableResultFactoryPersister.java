/*
 * Base class for the result factory reader and writer, giving both one way to look up a persister
 * by key that throws instead of returning null.
 */
package de.gallanix.cadenza.core.result.persistence;

import de.gallanix.cadenza.core.persister.PersisterRegistry;

public abstract class AbstractTableResultFactoryPersister {

  public static final String TAG_RESULT_FACTORY = "ResultFactory";

  protected static IResultFactoryPersister getPersister(
      PersisterRegistry<IResultFactoryPersister> resultFactoryPersisterRegistry, String persistenceKey) {

    IResultFactoryPersister persister = resultFactoryPersisterRegistry.getPersister(persistenceKey);

    // An unknown key stops here with an IllegalStateException that names the key.
    if (persister == null) {
      throw new IllegalStateException("No persister for '" + persistenceKey + "' found.");
    }

    return persister;
  }

}
