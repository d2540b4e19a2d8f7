/*
 * Base for background searches that fill the shared search result table model. The constructor
 * resets the result view and status bar, construct runs the subclass search and finished reports
 * the outcome. Subclasses call addElementsToSearchResult with found nodes and poll
 * checkInterrupted to stop early.
 */
package de.gallanix.lfu.navigator.search;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.lfu.navigator.NavigatorWorker;
import de.gallanix.lfu.navigator.model.ListTableModel;
import de.gallanix.lfu.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.view.NavigationSearchResultView;
import de.gallanix.lfu.navigator.view.NavigatorMainView;
import de.gallanix.lfu.navigator.view.NavigatorStatusBar;
import de.gallanix.lfu.navigator.view.SearchResultPanel;
import de.gallanix.lib.resources.IResources;

import java.awt.EventQueue;

import javax.swing.SwingUtilities;

public abstract class AbstractSearchWorker extends NavigatorWorker
{
	/**
	 * Shared by all workers for the localized status texts.
	 */
	private static IResources resources = NavigatorProResources.getInstance();

	protected NavigatorMainView navigatorMainView;

	protected ListTableModel searchResult;

	protected INavigationNode[] searchNodes;

	/**
	 * Set at the start of construct and reset in finished, so isWorking reports true only between
	 * them.
	 */
	private boolean isWorking;

	private boolean isInterrupted = false;


	public AbstractSearchWorker(NavigatorMainView mainView, ListTableModel searchResult,
			INavigationNode[] searchNodes)
	{
		super();

		navigatorMainView = mainView;

		this.searchResult = searchResult;
		this.searchNodes = searchNodes;

		NavigationSearchResultView navigationSearchResultView = navigatorMainView
				.getNavigationSearchResultView();
		// The worker writes into this model, so it must be the one the result panel displays;
		// otherwise results would fill an invisible model.
		if (searchResult != navigationSearchResultView.getSearchResultPanel().getModel())
		{
			throw new IllegalStateException("Model passt nicht zum View");
		}

		navigatorMainView.getStatusBar().setStatusText(resources.getString("navigator.Search"));
		// Clearing runs only when a model is given, so a null model that matches the panel's null
		// model skips it.
		if (searchResult != null)
		{
			navigationSearchResultView.getSearchResultPanel().clearSelection();
			searchResult.removeAll();
		}

		navigationSearchResultView.searchResultToFront();
		navigationSearchResultView.setSearchString("");
	}


	@Override
	public Object construct()
	{
		isWorking = true;

		if (!checkInterrupted())
		{
			searchNodes();
		}

		return searchResult;
	}


	@Override
	public final void finished()
	{
		try
		{
			NavigatorStatusBar statusBar = navigatorMainView.getStatusBar();
			// Written first so a completed search shows its count, for example "12" plus the
			// found-nodes text; an interrupted search overwrites it below.
			statusBar.setStatusText(searchResult.getRowCount()
					+ resources.getString("navigator.NodesFound"));

			if (!checkInterrupted())
			{
				SearchResultPanel searchResultPanel = navigatorMainView
						.getNavigationSearchResultView().getSearchResultPanel();

				if (searchResult.getRowCount() == 0)
				{
					searchResultPanel.setNoResultsMessage();
					searchResultPanel.setEnabled(false);
				}
				else
				{
					searchResultPanel.setEnabled(true);
				}
			}
			else
			{
				statusBar.setStatusText(resources.getString("navigator.SearchStoped"));
			}
		}
		finally
		{
			// In finally so the worker stops reporting itself busy even if updating the view
			// throws.
			isWorking = false;
		}
	}


	protected abstract void searchNodes();


	protected void addElementsToSearchResult(final INavigationNode[] nodes)
	{
		// Once interrupted, batches are dropped, so results stop growing even while the subclass
		// finishes its current step.
		if (!checkInterrupted() && nodes != null)
		{
			// Off the dispatch thread the model update is queued, because the model backs a
			// visible Swing table.
			if (!EventQueue.isDispatchThread())
			{
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						addNodesToResult(nodes);
					}
				});
			}
			else
			{
				addNodesToResult(nodes);
			}
		}
	}


	private void addNodesToResult(final INavigationNode[] nodes)
	{
		for (int i = 0; i < nodes.length; i++)
		{
			searchResult.addElement(nodes[i]);
		}
	}


	/**
	 * Latches: after interruptRequested is seen once, this keeps returning true even if that flag
	 * is later cleared.
	 */
	protected boolean checkInterrupted()
	{
		if (interruptRequested)
		{
			isInterrupted = true;
		}
		return isInterrupted;
	}


	@Override
	public boolean isWorking()
	{
		return isWorking;
	}


	@Override
	public String getWorkDescription()
	{
		return resources.getString("navigator.Search");
	}
}
