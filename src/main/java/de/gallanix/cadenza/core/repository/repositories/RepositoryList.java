/*
 * Keeps repository descriptors by name in insertion order; adding a descriptor whose name is
 * already present replaces the old one but keeps its original position. get returns null for an
 * unknown name.
 */
package de.gallanix.cadenza.core.repository.repositories;

import java.util.LinkedHashMap;
import java.util.Map;

public class RepositoryList {

  private final Map<String, IRepositoryDescriptor> repositories = new LinkedHashMap<String, IRepositoryDescriptor>();

  public void add(IRepositoryDescriptor item) {
    repositories.put(item.getName(), item);
  }

  public IRepositoryDescriptor get(String name) {
    return repositories.get(name);
  }

  public IRepositoryDescriptor[] getAll() {
    return repositories.values().toArray(
        new IRepositoryDescriptor[repositories.size()]);
  }

  public int size() {
    return repositories.size();
  }

  public boolean containsRepository(String name) {
    return repositories.containsKey(name);
  }
}
