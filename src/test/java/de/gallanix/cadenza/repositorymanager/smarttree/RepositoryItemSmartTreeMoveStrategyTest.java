/*
 * Checks that the move strategy moves a folder by identity, not by name: of two folders with the
 * same name, only the one passed to handleNodeMoved leaves the source folder.
 */
package de.gallanix.cadenza.repositorymanager.smarttree;

import static org.junit.Assert.assertSame;

import de.gallanix.cadenza.core.repository.MetaDesc;
import de.gallanix.cadenza.core.repository.RepositoryFolderDescription;

import org.junit.Test;

/** Moving one of two folders of the same name leaves the other one where it was. */
public class RepositoryItemSmartTreeMoveStrategyTest {

  @Test
  public void movedFolderLeavesItsNamesakeBehind() {
    RepositoryFolderDescription examples = folder("Beispiele");
    RepositoryFolderDescription target = folder("Ziel");
    RepositoryFolderDescription first = folder("Neues Verzeichnis");
    RepositoryFolderDescription second = folder("Neues Verzeichnis");
    examples.insertItem(first, 0);
    examples.insertItem(second, 1);
    // Moves the second folder from examples to target at index 0. assertSame compares identity, so
    // a move that picked the first folder with that name fails.
    new RepositoryItemSmartTreeMoveStrategy().handleNodeMoved(second, examples, target, 0);
    assertSame(first, examples.getItem(0));
    assertSame(second, target.getItem(0));
  }

  /**
   * Builds a folder with no parent and empty metadata, passing the name as both the second and the
   * third argument.
   */
  private static RepositoryFolderDescription folder(String name) {
    return new RepositoryFolderDescription(null, name, name, MetaDesc.createEmptyMetaDesc());
  }
}
