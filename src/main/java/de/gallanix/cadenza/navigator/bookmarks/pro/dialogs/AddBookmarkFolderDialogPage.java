/*
 * Page for creating a new bookmark folder under a given folder node. It starts with an empty name
 * and treats the descriptions of that folder's direct children as taken names.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.dialogs;

import de.gallanix.cadenza.navigator.bookmarks.pro.BookmarksProResources;
import de.gallanix.cadenza.navigator.bookmarks.pro.tree.AbstractBookmarkFolderNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lib.resources.language.IStringResourceHandler;

import java.util.HashSet;
import java.util.Set;

import net.gallanix.commons.core.message.BasicMessage;

public class AddBookmarkFolderDialogPage extends AbstractChooseBookmarkNameDialogPage {

  private static final IStringResourceHandler resources = BookmarksProResources.getInstance();

  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("AddBookmarkFolderDialogPage.defaultMessage")); //$NON-NLS-1$

  public AddBookmarkFolderDialogPage(AbstractBookmarkFolderNode node) {
    // An empty initial name means the page opens showing the empty-name error until the user types
    // something.
    super(DEFAULT_MESSAGE, node, ""); //$NON-NLS-1$
  }

  @Override
  protected Set<String> getNamesAlreadyInUse(INavigationNode node) {
    // Only direct children are collected, so a name used deeper in the tree is still allowed here;
    // null or repeated descriptions simply collapse in the set.
    final Set<String> namesAlreadyInUse = new HashSet<String>();
    for (int i = 0; i < node.getChildCount(); i++) {
      final INavigationNode child = (INavigationNode) node.getChildAt(i);
      namesAlreadyInUse.add(child.getDescription());
    }
    return namesAlreadyInUse;
  }

  @Override
  public String getTitle() {
    return resources.getString("AddBookmarkFolderDialogPage.title"); //$NON-NLS-1$
  }

  public String getDescription() {
    return resources.getString("AddBookmarkFolderDialogPage.description"); //$NON-NLS-1$
  }

  @Override
  protected String getNameLabelString() {
    return resources.getString("AddBookmarkFolderDialogPage.Name"); //$NON-NLS-1$
  }

}
