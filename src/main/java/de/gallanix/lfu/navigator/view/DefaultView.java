/*
 * Lays out the navigator view in the center of a panel and the search view along its bottom edge.
 * Both views come from the given main view.
 */
package de.gallanix.lfu.navigator.view;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.component.IComponentContainer;

public class DefaultView implements IComponentContainer {

	private JPanel mainPanel;
	private final NavigatorView navigatorView;
	
	private final SearchView searchView;

	/**
	 * The main view must already provide both subviews, because initComponents dereferences them
	 * at once and a null one would throw.
	 */
	public DefaultView(NavigatorMainView mainView) {
		navigatorView = mainView.getNavigatorView();
		
		searchView = mainView.getSearchView();
		
		initComponents();
	}
	
	private void initComponents() {
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.add(this.navigatorView.getContent(), BorderLayout.CENTER);
		mainPanel.add(this.searchView.getContent(), BorderLayout.SOUTH);
	}
	
	@Override
	public JComponent getContent() {
		return mainPanel;
	}


}
