/*
 * Looks up a metadata string set for each repository item id, as a filter map extension; adding a
 * set for an id already present replaces the earlier set.
 */
package de.gallanix.cadenza.metadata.model;

import de.gallanix.cadenza.core.repository.filter.IRepositoryItemFilterMapExtension;
import de.gallanix.cadenza.core.repository.filter.MetaDataStringSet;
import de.gallanix.cadenza.core.repository.filter.RepositoryItemId;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryItemFilterMap implements IRepositoryItemFilterMapExtension {

  private final Map metaDataStringSetsById = new HashMap();

  public void addMetaDataStringSet(RepositoryItemId repositoryItemId, MetaDataStringSet set) {
    Ensure.ensureArgumentNotNull(repositoryItemId);
    Ensure.ensureArgumentNotNull(set);
    metaDataStringSetsById.put(repositoryItemId, set);
  }

  public MetaDataStringSet getMetaDataStringSet(RepositoryItemId repositoryItemId) {
    // Returns null for an id that was never added; lookups rely on RepositoryItemId's equals and
    // hashCode.
    return (MetaDataStringSet)metaDataStringSetsById.get(repositoryItemId);
  }
}
