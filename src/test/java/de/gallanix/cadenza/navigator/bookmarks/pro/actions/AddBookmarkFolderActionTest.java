/*
 * Runs the bookmark actions straight on the event thread of a started program, then checks the
 * file they save. The bookmarks folder is found by walking the navigator tree by node labels. All
 * three actions run in one invokeAndWait, so they finish in order before the file is read. The
 * bookmarks.xml is read from user.home, which the rule points at its temporary folder.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.actions;

import static de.gallanix.cadenza.pro.SwingLookup.find;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.navigator.bookmarks.pro.tree.AbstractBookmarkFolderNode;
import de.gallanix.cadenza.navigator.bookmarks.pro.tree.IBookmarkNavigationNode;
import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;

import org.junit.Rule;
import org.junit.Test;

/** A bookmark folder renamed from "Alpha" to "Beta" leaves room for a new folder "Alpha" beside it. */
public class AddBookmarkFolderActionTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  @Test
  public void folderTakesTheOldNameOfARenamedSibling() throws Exception {
    CadenzaProFrame frame = app.start();
    SwingUtilities.invokeAndWait(() -> {
      // The first JTree in depth-first order below the content pane is taken as the navigator
      // tree.
      JTree tree = find(frame.getContentPane(), JTree.class, null).get(0);
      AbstractBookmarkFolderNode bookmarks = (AbstractBookmarkFolderNode) child((TreeNode) tree.getModel().getRoot(), "Lesezeichen");
      new AddBookmarkFolderAction(bookmarks).execute("Alpha");
      // The folder is looked up again by its label, so the rename acts on the node the first add
      // created.
      new RenameBookmarkAction((IBookmarkNavigationNode) child(bookmarks, "Alpha")).execute("Beta");
      new AddBookmarkFolderAction(bookmarks).execute("Alpha");
    });
    String stored = new String(Files.readAllBytes(Paths.get(System.getProperty("user.home"), ".cadenza/bookmarks.xml")),
        StandardCharsets.UTF_8);
    assertTrue(stored, stored.contains("<printName>Beta</printName>") && stored.contains("<printName>Alpha</printName>"));
  }

  /**
   * Returns the first child whose toString equals the name; if there is none, the test fails with
   * an AssertionError that names the parent.
   */
  private static TreeNode child(TreeNode parent, String name) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      if (name.equals(String.valueOf(parent.getChildAt(i)))) {
        return parent.getChildAt(i);
      }
    }
    throw new AssertionError("no node " + name + " below " + parent);
  }
}
