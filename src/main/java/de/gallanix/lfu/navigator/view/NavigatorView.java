/*
 * Puts the search result view and the node detail view side by side in a split pane, inside a
 * panel. Both views come from the main view. Other methods hide the detail side by moving the
 * divider, and pass filter calls on to the result view.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.lib.gui.LazilyDividingSplitPane;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import net.gallanix.commons.swing.component.IComponentContainer;

public class NavigatorView implements IComponentContainer {

	private JPanel mainPanel;
	private JSplitPane splitPane = null;

	private final NavigationSearchResultView navigationSearchResultView;

	private final NodeDetailView nodeDetailView;

	public NavigatorView(NavigatorMainView mainView) {

		navigationSearchResultView = mainView.getNavigationSearchResultView();
		nodeDetailView = mainView.getNodeDetailView();
		initComponents();
	}

	private void initComponents() {

		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());

		// Divider at 0.75 gives the left side 75 percent of the width: the item names show whole.
		splitPane = new LazilyDividingSplitPane();
		splitPane.setDividerLocation(0.75);

		// The constraints "left" and "right" match JSplitPane.LEFT and JSplitPane.RIGHT, which
		// place each side.
		splitPane.add(navigationSearchResultView.getContent(), "left");
		splitPane.add(nodeDetailView, "right");

		// Adds arrow buttons on the divider for collapsing either side with one click.
		splitPane.setOneTouchExpandable( true );

		mainPanel.add(splitPane, BorderLayout.CENTER);

	}

	@Override
	public JComponent getContent() {
		return mainPanel;
	}

	/**
	 * This is the same component that sits in the split pane, and a Swing component has one
	 * parent, so adding it elsewhere takes it out of the split pane.
	 */
	public JComponent getLeftContent() {
		return navigationSearchResultView.getContent();
	}

	public void hideDetails() {
		// A proportional location of 1.0 moves the divider to the right edge, leaving the whole
		// width to the result view.
		splitPane.setDividerLocation(1d);
	}

	public void selectFilter(final String filterId) {
		navigationSearchResultView.selectFilter(filterId);
	}
	
	public void hideFilterPanel() {
		navigationSearchResultView.hideFilters();
	}

}
