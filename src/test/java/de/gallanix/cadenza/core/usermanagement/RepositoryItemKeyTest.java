/*
 * Checks that a name built by qualify from a repository name, the local location and an item name
 * parses back through createItemKey. The parsed key must give the same location, repository name
 * and item name.
 */
package de.gallanix.cadenza.core.usermanagement;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.core.repository.RepositoryLocation;

import org.junit.Test;

public class RepositoryItemKeyTest {

  @Test
  public void qualifiedNameOfALocalKeyReadsBackAsLocal() {
    RepositoryItemKey key =
        RepositoryItemKey.createItemKey(RepositoryItemKey.qualify("messnetz", RepositoryLocation.LOCAL, "flaeche"));

    assertEquals(RepositoryLocation.LOCAL, key.getRepositoryReference().getRepositoryLocation());
    assertEquals("messnetz", key.getRepositoryReference().getRepositoryName());
    assertEquals("flaeche", key.getItemName());
  }
}
