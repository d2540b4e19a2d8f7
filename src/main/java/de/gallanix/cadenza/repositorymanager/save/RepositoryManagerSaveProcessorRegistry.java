/*
 * Holds at most one save processor per object type name; setting a second processor for the same
 * name replaces the first.
 */
package de.gallanix.cadenza.repositorymanager.save;

import java.util.HashMap;
import java.util.Map;

public class RepositoryManagerSaveProcessorRegistry {

  private final Map<String, IRepositoryManagerSaveProcessor> uniqueProcessorsByType = new HashMap<String, IRepositoryManagerSaveProcessor>();

  public void setSaveProcessor(String objectTypeName, IRepositoryManagerSaveProcessor processor) {
    uniqueProcessorsByType.put(objectTypeName, processor);
  }

  public Iterable<IRepositoryManagerSaveProcessor> getAllSaveProcessors() {
    // Returns the map's live value view, in no fixed order.
    return uniqueProcessorsByType.values();
  }
}
