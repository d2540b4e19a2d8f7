/*
 * Checks that a composite folder combining two folder descriptions of the same name keeps an item
 * inserted at its end. The first part already lists one item, so the composite starts with one.
 */
package de.gallanix.cadenza.core.repository;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CompositeRepositoryFolderDescriptionTest {

  @Test
  public void itemInsertedAtTheEndIsKept() {
    RepositoryFolderDescription central = new RepositoryFolderDescription("zentral", "Berichte", "Berichte", null);
    central.insertItem(new RepositoryFolderDescription("zentral", "Wasser", "Wasser", null), 0);
    RepositoryFolderDescription local = new RepositoryFolderDescription("lokal", "Berichte", "Berichte", null);
    CompositeRepositoryFolderDescription folder =
        new CompositeRepositoryFolderDescription(new IRepositoryFolderDescription[] { central, local });

    // Index 1 equals the composite's current item count of one, so this insert is an append. The
    // test fails if the new item is dropped or lands at another position.
    folder.insertItem(new RepositoryFolderDescription("lokal", "Luft", "Luft", null), 1);

    assertEquals(2, folder.getItemCount());
    assertEquals("Luft", folder.getItem(1).getName());
  }
}
