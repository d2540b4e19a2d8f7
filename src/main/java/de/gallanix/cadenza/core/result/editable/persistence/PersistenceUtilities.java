/*
 * Holds the element and attribute names shared by reader and writer, plus a lookup that turns a
 * missing persister into an error.
 */
package de.gallanix.cadenza.core.result.editable.persistence;

import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;

public class PersistenceUtilities {

  public static final String TAG_RESULT_SOURCE_DATA = "resultSourceData";

  public static final String ATTRIBUTE_TYPE = "type";

  /**
   * The unchecked cast binds the persister to whatever data type the caller expects; a null lookup
   * becomes an IllegalStateException naming the key, so callers never receive null.
   */
  @SuppressWarnings("unchecked")
  public static <T extends IEditableResultSourceData> IEditableResultSourceDataPersister<T> getPersister(
      PersisterRegistry<IEditableResultSourceDataPersister> resultSourceDataPersisterRegistry,
      String persistenceKey) {
    IEditableResultSourceDataPersister<T> persister = resultSourceDataPersisterRegistry.getPersister(persistenceKey);
    if (persister == null) {
      throw new IllegalStateException("No persister for '" + persistenceKey + "' found.");
    }
    return persister;
  }

}
