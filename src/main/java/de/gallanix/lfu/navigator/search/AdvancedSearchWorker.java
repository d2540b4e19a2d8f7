/*
 * Runs each root node's own search and adds its hits to the result list. The shown search string
 * comes from the first node.
 */
package de.gallanix.lfu.navigator.search;

import de.gallanix.lfu.navigator.model.ListTableModel;
import de.gallanix.lfu.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.node.INavigationRootNode;
import de.gallanix.lfu.navigator.view.NavigatorMainView;

import javax.swing.SwingUtilities;

public class AdvancedSearchWorker extends AbstractSearchWorker
{

	public AdvancedSearchWorker(NavigatorMainView mainView, ListTableModel searchResult,
			INavigationRootNode[] searchNodes)
	{
		super(mainView, searchResult, searchNodes);
	}


	@Override
	protected void searchNodes()
	{
		if (searchNodes != null && searchNodes.length > 0)
		{
			// Queued to the dispatch thread because it changes the view from the worker thread.
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
                public void run()
				{
					// The cast holds because the constructor only accepts INavigationRootNode
					// arrays.
					INavigationRootNode searchNode = (INavigationRootNode) searchNodes[0];
					String searchTerm = searchNode.createSearchParameter().getSearchTerm();
					navigatorMainView.getNavigationSearchResultView().setSearchString(searchTerm);
				}
			});

			// The interrupt is checked before every node, so a stop request skips all remaining
			// nodes; null nodes and null results are skipped.
			for (int i = 0; i < searchNodes.length && !checkInterrupted(); i++)
			{
				INavigationRootNode node = (INavigationRootNode) searchNodes[i];
				if (node != null)
				{
					INavigationNode[] found = node.search(node.createSearchParameter());
					if (found != null)
					{
						addElementsToSearchResult(found);
					}
				}
			}
		}
	}

}
