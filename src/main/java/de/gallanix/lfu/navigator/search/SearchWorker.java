/*
 * Runs a navigator search and shows the outcome in the main view. run first checks that the result
 * model is the one the result panel displays, empties it and brings the result view forward. It
 * then asks each root node for matches and appends them to the model, and passes the string to
 * each extension. Finally it puts the count in the status bar and enables or disables the panel.
 * Cancellation is checked before each root node and once after the count is shown, and it ends the
 * run with InterruptedException.
 */
package de.gallanix.lfu.navigator.search;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.lfu.navigator.model.ListTableModel;
import de.gallanix.lfu.navigator.view.NavigationSearchResultView;
import de.gallanix.lfu.navigator.view.NavigatorMainView;
import de.gallanix.lfu.navigator.view.NavigatorStatusBar;
import de.gallanix.lfu.navigator.view.SearchResultPanel;
import de.gallanix.lib.resources.IResources;

import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.progress.ProgressUtilities;

public final class SearchWorker {

  private static IResources resources = NavigatorProResources.getInstance();

  public static void run(
      ICancelable cancelable,
      NavigatorMainView navigatorMainView,
      ListTableModel searchResult,
      INavigationRootNode[] searchNodes,
      String searchString,
      INavigatorSearchExtension[] searchExtensions)
      throws InterruptedException {

    // This must come before setSearchString, because initializeSearch resets the shown search
    // string to "" and would otherwise wipe the new one.
    initializeSearch(searchResult, navigatorMainView);

    navigatorMainView.getNavigationSearchResultView().setSearchString(searchString);

    searchNodes(cancelable, searchNodes, searchString, searchResult, searchExtensions);

    finished(cancelable, navigatorMainView, searchResult);
  }

  private static void initializeSearch(
      ListTableModel searchResult, NavigatorMainView navigatorMainView) {
    NavigationSearchResultView navigationSearchResultView =
        navigatorMainView.getNavigationSearchResultView();
    // This is a reference comparison: results must go into the exact model the panel displays, or
    // the view would not show them.
    if (searchResult != navigationSearchResultView.getSearchResultPanel().getModel()) {
      throw new IllegalStateException("Model passt nicht zum View");
    }

    navigatorMainView
        .getStatusBar()
        .setStatusText(SearchWorker.resources.getString("navigator.Search"));

    if (searchResult != null) {
      // The selection is cleared before the rows are removed, so no selection points at rows that
      // are gone.
      navigationSearchResultView.getSearchResultPanel().clearSelection();
      searchResult.removeAll();
    }

    navigationSearchResultView.searchResultToFront();
    navigationSearchResultView.setSearchString("");
  }

  @SuppressWarnings("boxing")
  private static final void finished(
      ICancelable cancelable, NavigatorMainView navigatorMainView, ListTableModel searchResult)
      throws InterruptedException {

    final NavigatorStatusBar statusBar = navigatorMainView.getStatusBar();
    // The count is put directly in front of the resource text, so 3 results show "3" followed by
    // the NodesFound string.
    statusBar.setStatusText(
        searchResult.getRowCount() + SearchWorker.resources.getString("navigator.NodesFound"));
    // A cancellation here still leaves the count in the status bar but skips the panel update
    // below.
    ProgressUtilities.checkInterrupted(cancelable);

    SearchResultPanel searchResultPanel =
        navigatorMainView.getNavigationSearchResultView().getSearchResultPanel();
    // With zero rows the panel shows its no-results message and is disabled. Any other count
    // enables it.
    if (searchResult.getRowCount() == 0) {
      searchResultPanel.setNoResultsMessage();
      searchResultPanel.setEnabled(false);
    } else {
      searchResultPanel.setEnabled(true);
    }
  }

  private static void searchNodes(
      ICancelable cancelable,
      INavigationRootNode[] searchNodes,
      String searchString,
      ListTableModel searchResult,
      INavigatorSearchExtension[] searchExtensions)
      throws InterruptedException {
    // A null searchNodes array throws NullPointerException here. Null entries are skipped below.
    for (INavigationRootNode node : searchNodes) {
      ProgressUtilities.checkInterrupted(cancelable);

      if (node != null) {
        // A null result counts as no matches. The found nodes are appended in the order returned.
        final INavigationNode[] foundNodes = node.search(searchString);
        if (foundNodes != null) {
          addNodesToResult(foundNodes, searchResult);
        }
      }
    }

    // Extensions run after all root nodes and with no cancellation check between them. What they
    // find is not added to searchResult.
    extensionSearch(searchString, searchExtensions);
  }

  private static void addNodesToResult(INavigationNode[] nodes, ListTableModel searchResult) {
    for (INavigationNode node : nodes) {
      searchResult.addElement(node);
    }
  }

  private static void extensionSearch(
      String searchString, INavigatorSearchExtension[] searchExtensions) {
    for (INavigatorSearchExtension extension : searchExtensions) {
      extension.search(searchString);
    }
  }
}
