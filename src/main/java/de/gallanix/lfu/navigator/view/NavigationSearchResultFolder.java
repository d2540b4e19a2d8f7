/*
 * Registers the navigator tree, the search result panel and any extra navigator tabs as views in
 * an access panel, and reports the selected nodes of whichever of the first two views is active.
 * The constructor adds the tree view first, then the search view if a panel is given, then each
 * tab in array order. Each tab receives a container that activates that tab's view and shows the
 * navigation split. getActSelectedNodes checks the navigator view before the search view.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.pro.navigator.INavigatorTab;
import de.gallanix.cadenza.pro.navigator.ITabContainer;
import de.gallanix.cadenza.pro.navigator.access.AccessViewId;
import de.gallanix.cadenza.pro.navigator.access.IAccessPanel;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.ICadenzaWorkbenchViewExtension;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

public class NavigationSearchResultFolder {

	private NavigatorTreeView navigatorTreeView = null;

	private SearchResultPanel searchResultPanel = null;

	private final IAccessPanel accessPanel;

	public NavigationSearchResultFolder(NavigatorTreeView navigatorTreeView, SearchResultPanel searchResultPanel,
			INavigatorTab[] navigatorTabs, final ICadenzaWorkbenchViewExtension workbenchViewExtension, IAccessPanel accessPanel) {
		this.navigatorTreeView = navigatorTreeView;
		this.searchResultPanel = searchResultPanel;
		this.accessPanel = accessPanel;

		accessPanel.addView(AccessViewId.NAVIGATOR, navigatorTreeView.getContent(), "Navigation", NavigatorProResources.NAVIGATOR_ICON);

		if (searchResultPanel != null) {
			accessPanel.addView(AccessViewId.SEARCH, searchResultPanel, "Suche", BasicActionIconResources.SEARCH);
		}
		// navigatorTabs must not be null; an empty array adds no tabs.
		for (INavigatorTab tab : navigatorTabs) {
			accessPanel.addView(tab.getId(), tab.getComponent(), tab.getPrintName(), tab.getIcon());
			tab.setTabContainer(new ITabContainer() {
				@Override
				public void bringTabToFront(INavigatorTab tab) {
					// Uses the tab passed to bringTabToFront, not the loop variable.
					accessPanel.activateView(tab.getId());
					workbenchViewExtension.showNavigationSplit();
				}
			});
		}
	}

	public NavigatorTree getNavigatorTree() {
		return navigatorTreeView.getNavigatorTree();
	}

	public INavigationNode[] getActSelectedNodes() {

		if (this.accessPanel.isActive(AccessViewId.NAVIGATOR)) {
			return navigatorTreeView.getNavigatorTree().getSelectedNodes();
		}
		else if (this.accessPanel.isActive(AccessViewId.SEARCH)) {
			return searchResultPanel.getSelectedNodes();
		}
		else {
			// An empty array is returned when a custom tab is active, so callers see no selection
			// there.
			return new INavigationNode[0];
		}
	}
}
