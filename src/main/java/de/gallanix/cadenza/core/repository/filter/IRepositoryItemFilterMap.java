/*
 * Declares a lookup from a repository item id to its metadata strings.
 */
package de.gallanix.cadenza.core.repository.filter;

public interface IRepositoryItemFilterMap {
  
  public MetaDataStringSet getMetaDataStringSet(RepositoryItemId id);
}
