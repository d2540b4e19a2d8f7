/*
 * Lays out the navigator tree in a scroll pane with the filter panel on its left, and adds a
 * preselected filter button that resets the model's filter.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.lfu.navigator.model.NavigatorModel;
import de.gallanix.lib.gui.resources.BasicActionIconResources;
import de.gallanix.lib.resources.IResources;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.gallanix.commons.swing.component.IComponentContainer;

public class NavigatorTreeView implements IComponentContainer {

  private static IResources resources = NavigatorProResources.getInstance();

  private final NavigatorTree tree;
  private final NavigatorModel navigatorModel;
  private JPanel mainPanel;
  private final NavigationSearchResultView.FilterPanel filterPanel;

  public NavigatorTreeView(NavigatorTree tree, NavigatorMainView mainView, NavigationSearchResultView.FilterPanel filterPanel) {
    this.tree = tree;
    this.navigatorModel = mainView.getModel();
    this.filterPanel = filterPanel;
    initGUI();
  }

  private void initGUI() {
    // Added before the panel is built, so this reset button comes first and starts selected.
    this.addEmptyFilter(resources.getString("navigator.All"), BasicActionIconResources.OPEN); //$NON-NLS-1$
    this.mainPanel = new JPanel(new BorderLayout());
    this.mainPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 5, 5));
    this.mainPanel.add(this.filterPanel, BorderLayout.WEST);
    this.mainPanel.add(new JScrollPane(this.tree), BorderLayout.CENTER);
  }

  /**
   * Buttons added here only reset the filter; the label and icon affect only how the button looks.
   */
  public void addEmptyFilter(String label, Icon icon) {
    final NavigationSearchResultView.FilterButton button = this.filterPanel.addFilterButton(label, icon);
    button.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        NavigatorTreeView.this.navigatorModel.resetFilter();
      }
    });
    button.setSelected(true);
  }

  @Override
  public JComponent getContent() {
    return this.mainPanel;
  }

  /**
   * Re-lays out the content panel, for example after filter buttons are added or hidden.
   */
  public void validateComponent() {
    if (getContent() != null) {
      getContent().validate();
    }
  }

  public NavigatorTree getNavigatorTree() {
    return tree;
  }

  /**
   * Hides only the filter column; the tree and its current filter stay as they are.
   */
  public void hideFilters() {
    filterPanel.setVisible(false);
  }
}
