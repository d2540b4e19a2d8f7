/*
 * Assembles the navigator's tree and search result views and coordinates them. The constructor
 * builds the filter panel, the search result panel, the navigator tree with its selection model
 * and tree view, and a NavigationSearchResultFolder that places them in the access panel. It then
 * turns tree and result-table selection changes into NodeSelectionEvents for registered listeners,
 * each carrying the nodes of whichever view is active. Further methods act on that active
 * selection: starting its unique execution action, deleting a node after confirmation, and
 * locating a node in the tree through a SwingWorker3. FilterPanel and FilterButton provide a
 * scrollable row of exclusive toggle buttons that set the model's filter root node.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.INavigatorConfiguration;
import de.gallanix.cadenza.pro.navigator.access.AccessViewId;
import de.gallanix.cadenza.pro.navigator.access.IAccessPanel;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.navigator.selection.INavigatorSelectionModel;
import de.gallanix.cadenza.pro.navigator.selection.NavigatorTreeSelectionModel;
import de.gallanix.cadenza.pro.navigator.view.INodeInfoHandler;
import de.gallanix.cadenza.pro.view.ICadenzaWorkbenchViewExtension;
import de.gallanix.lfu.navigator.NodeAction;
import de.gallanix.lfu.navigator.event.NodeSelectionEvent;
import de.gallanix.lfu.navigator.event.NodeSelectionListener;
import de.gallanix.lib.resources.IResources;
import de.gallanix.lib.tools.swingworker.SwingWorker3;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import net.gallanix.commons.core.util.Ensure;

/**
 * <p>
 * Zeigt den Navigationsbaum und die Suchergebnisse in verschiedenen Ansichten
 * des Zugriffs-Panels an.
 * </p>
 */

public class NavigationSearchResultView
{

	/**
	 * Shared by all instances for status texts, dialog texts and scroll-button images.
	 */
	private static IResources resources = NavigatorProResources.getInstance();

	private final NavigatorMainView mainView;

	/**
	 * Holds the NodeSelectionListener registrations that fireNodeSelectionChanged notifies.
	 */
	private final EventListenerList listenerList;

	// Datenteile für die Views!
	private NavigationSearchResultFolder navigationSearchResultFolder;

	// Navigationsbaum im visuellen Part!
	private NavigatorTree navigatorTree = null;

  private NavigatorTreeView treeView;

  private SearchResultPanel searchResultPanel = null;

  // Das Filterpanel als statischer Member, gemeinsam für alle Instanzen.
  private static FilterPanel filterPanel;

  /**
   * Derived lazily by the first FilterButton and reused by the later ones.
   */
  private Font filterFont;

  /**
   * A single ACTION_PERFORMED event with this view as source and a null command, reused on every
   * startSelectedNode call.
   */
  private final ActionEvent actionEvent;

  /**
   * Created from the navigator tree in initComponents and exposed through getSelectionModel.
   */
  private NavigatorTreeSelectionModel navigationSelectionModel;

  private final ICadenzaWorkbenchViewExtension workbenchViewExtension;

  private final IAccessPanel accessPanel;

  public NavigationSearchResultView(NavigatorMainView mainView, INodeInfoHandler nodeInfoHandler,
      INavigatorConfiguration configuration, ICadenzaWorkbenchViewExtension cadenzaWorkbenchViewExtension,
      IAccessPanel accessPanel) {
    actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
    this.mainView = mainView;
    workbenchViewExtension = cadenzaWorkbenchViewExtension;
    this.accessPanel = accessPanel;
    listenerList = new EventListenerList();

    // Must run before the listeners below are attached, because navigatorTree and
    // searchResultPanel are still null until then. It also reads workbenchViewExtension and
    // accessPanel, so those fields are assigned first.
    initComponents(nodeInfoHandler, configuration);

    // Both sources fire the same event, which always reports the selection of the active view, not
    // necessarily the view that changed.
    navigatorTree.addTreeSelectionListener(new TreeSelectionListener() {

      @Override
      public void valueChanged(TreeSelectionEvent event) {
        fireNodeSelectionChanged();
      }
    });

    JTable resultTable = searchResultPanel.getResultTable();
    resultTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent event) {
        fireNodeSelectionChanged();
      }
    });
  }

  public INavigatorSelectionModel getSelectionModel() {
    return navigationSelectionModel;
  }

  /**
   * Gibt den Navigatortree zurück.
   * 
   * @return Navigatortree.
   */
  public NavigatorTree getNavigatorTree() {
    return navigatorTree;
  }

  /**
   * Gibt das Suchergebnis-Panel zurück.
   * 
   * @return Suchergebnis-Panel.
   */
  public SearchResultPanel getSearchResultPanel() {
    return searchResultPanel;
  }

  /**
   * The access panel, in which the navigation tree and the search results are shown as views.
   */
  public JComponent getContent() {
    // Returns the access panel's component that holds both views, not this object.
    return accessPanel.getContent();
  }

  public NavigatorTreeView getNavigatorTreeView() {
    return treeView;
  }

  /**
   * Setzt die Ansicht der Suchergebnisse in den Vordergrund.
   */
  public void searchResultToFront() {
    accessPanel.activateView(AccessViewId.SEARCH);
  }

  /**
   * Setzt die Ansicht des Navigatortrees in den Vordergrund und somit auch den Navigatortree selbst.
   */
  public void navigationToFront() {
    accessPanel.activateView(AccessViewId.NAVIGATOR);
  }

  public void setSearchString(String searchString) {
    searchResultPanel.setSuchbegriff(searchString);
  }

  public void addNodeSelectionListener(NodeSelectionListener listener) {
    // EventListenerList does not reject duplicates, so a listener added twice is notified twice.
    listenerList.add(NodeSelectionListener.class, listener);
  }

  public void removeNodeSelectionListener(NodeSelectionListener listener) {
    listenerList.remove(NodeSelectionListener.class, listener);
  }

  /**
   * Initialisiert die verschiedenen Komponenten entsprechend.
   */
  @SuppressWarnings("nls")
  private void initComponents(INodeInfoHandler nodeInfoHandler, INavigatorConfiguration configuration) {
    // Overwrites the static field, so every later addFilter, selectFilter or getFilterPanel call
    // from any instance uses the panel of the view built most recently. It must exist before
    // NavigatorTreeView receives it.
    filterPanel = new FilterPanel();

    searchResultPanel = new SearchResultPanel(mainView, accessPanel);

    // Initialisiere NavigatorTree-Komponente!
    navigatorTree = new NavigatorTree(mainView, nodeInfoHandler, configuration);
    navigationSelectionModel = new NavigatorTreeSelectionModel(navigatorTree);
    treeView = new NavigatorTreeView(navigatorTree, mainView, filterPanel);

    // Built last because it registers the already created tree view and search panel in the access
    // panel; getAdditionalTabs must not return null.
    navigationSearchResultFolder = new NavigationSearchResultFolder(treeView, searchResultPanel,
        configuration.getAdditionalTabs(), workbenchViewExtension, accessPanel);

    if (searchResultPanel != null) {
      // Gives the search panel its link back to the folder.
      searchResultPanel.setNavigationSearchResultFolder(navigationSearchResultFolder);
    }

  }

  private void fireNodeSelectionChanged() {

    // getListenerList returns (class, listener) pairs, so the loop steps by two from the end; with
    // two listeners the length is 4, i visits 2 and then 0, and the listener registered last is
    // notified first.
    Object[] listeners = listenerList.getListenerList();
    // The selection is read once, and the same event is shared by all listeners.
    INavigationNode[] selectedNodes = navigationSearchResultFolder.getActSelectedNodes();
    NodeSelectionEvent selectionEvent = new NodeSelectionEvent(this, selectedNodes);
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == NodeSelectionListener.class) {
        ((NodeSelectionListener) listeners[i + 1]).nodeSelectionChanged(selectionEvent);
      }
    }
  }

  /**
   * Lies den aktiv selektierten Knoten aus!
   */
  private INavigationNode[] getSelectedNodes() {
    return navigationSearchResultFolder.getActSelectedNodes();
  }

  /**
   * Startet den Services des aktiv selektierten Knotens!
   */
  public void startSelectedNode() {
    // Precondition: the selection must have a unique execution action; otherwise Ensure fails
    // before anything runs.
    INavigatorAction action = mainView.getUniqueExecutionAction(getSelectedNodes());

    Ensure.ensureNotNull(action);
    NodeAction.callInterruptableAction(mainView, action, actionEvent);
  }

  /**
   * <p>
   * Selektiert und zeigt den übergebenen Knoten!
   *
   * </p>
   *
   * @param node
   */
  public void showNode(INavigationNode node) {
    final NavigatorTree navigatorTree = navigationSearchResultFolder.getNavigatorTree();
    if (navigatorTree != null) {
      final NavigatorStatusBar statusBar = mainView.getStatusBar();
      // The node's string form is inserted between the two resource texts.
      statusBar.setStatusText(resources.getString("navigator.Search") + " " + node
          + resources.getString("navigator.inHierarchy"));
      // Set before the worker starts and cleared in finished whether or not the node was found.
      mainView.getBusyIndicator().setBusyState(true);
      new SwingWorker3() {
        // Carries the result from construct to finished.
        private boolean found = false;

        @Override
        public Object construct() {
          try {
            found = navigatorTree.searchAndShowNode(node);
          }
          catch (Exception e) {
            // An exception leaves found false, so a failed search ends in the not-found dialog.
            e.printStackTrace();
          }
          return null;
        }

        @SuppressWarnings("nls")
        @Override
        public void finished() {
          if (found) {
            // The navigator view is brought to the front only on success.
            accessPanel.activateView(AccessViewId.NAVIGATOR);
          }
          else {
            JOptionPane.showMessageDialog(navigatorTree, new JLabel(resources
                .getString("navigator.ApropriateNodesNotFound")),
                resources.getString("navigator.Search"), JOptionPane.INFORMATION_MESSAGE);
          }
          mainView.getBusyIndicator().setBusyState(false);
        }
      }.start();
    }
  }

  public void deleteSelectedNode(Component parentComponent) {

    INavigationNode[] selectedNodes = getSelectedNodes();
    // Exactly one node must be selected; otherwise Ensure fails before any dialog appears.
    Ensure.ensureTrue("One node and only one must be selected.", selectedNodes.length == 1);
    deleteNode(parentComponent, selectedNodes[0]);
  }

  public void deleteNode(Component parentComponent, INavigationNode node) {
    // Any answer other than OK, including closing the dialog, aborts without deleting.
    if (JOptionPane.showConfirmDialog(parentComponent, resources.getString("navigator.ReallyDelete"),
        resources.getString("navigator.Confirm"),
        JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE) != JOptionPane.OK_OPTION) {
      return;
    }

    // Order: the node deletes itself, then both selections are cleared, then the node leaves the
    // tree and result models.
    node.delete();

    clearSelection();

    removeNode(node);
  }

  /**
   * Löscht Knoten aus allen Ansichten!
   *
   * @param node
   *          Zu löschender Knoten!
   */
  public void removeNode(INavigationNode node) {
    // removeNodeFromParent needs a parent, so a parentless node is removed only from the search
    // result model.
    if (node.getParent() != null) {
      mainView.getModel().getOrigTreeModel().removeNodeFromParent(node);
    }
    mainView.getModel().getSearchResultModel().removeElement(node);
  }

  public void clearSelection() {
    navigatorTree.clearSelection();
    searchResultPanel.clearSelection();
  }

  public FilterButton addFilter(final INavigationRootNode node, String label, Icon icon) {
    // The button is added to the shared filter panel; every click, including selectFilter's
    // doClick, sets this root node as the model filter.
    FilterButton button = filterPanel.addFilterButton(label, icon);
    button.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        mainView.getModel().setFilter(node);
      }
    });
    return button;
  }

  public void selectFilter(String label) {
    // Throws IllegalArgumentException when no button carries this label.
    filterPanel.selectFilter(label);
  }

  /**
   * Scroll buttons sit west and east, and a viewport in the center shows a toolbar holding a
   * single-row grid of filter buttons.
   */
  public class FilterPanel extends JPanel {

    /**
     * The ButtonGroup allows at most one filter button to be selected.
     */
    ButtonGroup filterButtons;

    JPanel filterButtonPanel;

    public FilterPanel() {
      super(new BorderLayout());

      final JViewport viewPort = new JViewport();

      filterButtons = new ButtonGroup();

      setBorder(BorderFactory.createEtchedBorder());
      // createFilterPanel assigns filterButtonPanel, which the scroll listeners below read.
      viewPort.setView(createFilterPanel());

      Insets scrollButtonsInsets = new Insets(10, 3, 10, 3);

      // set scroll button properties
      JButton scrollLeft = new JButton(resources.getImageIcon("view/arrow_left.gif"));
      scrollLeft.setMargin(scrollButtonsInsets);
      scrollLeft.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // One scroll step is the first button's width plus the 5-pixel grid gap, so at least one
          // filter button must exist.
          int width = filterButtonPanel.getComponent(0).getSize().width + 5;
          Point pos = viewPort.getViewPosition();
          // Snaps back to the previous button boundary: with width 60 and x 130, ceil gives 3,
          // index becomes 2, and x is 120; from 120 it goes to 60, and at 0 it stays at 0.
          int index = (int) Math.ceil((double) pos.x / width);
          if (index > 0) {
            index--;
          }
          pos.x = width * index;
          viewPort.setViewPosition(pos);
        }
      });

      // set scroll button properties
      JButton scrollRight = new JButton(resources.getImageIcon("view/arrow_right.gif"));
      scrollRight.setMargin(scrollButtonsInsets);
      scrollRight.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          int width = filterButtonPanel.getComponent(0).getSize().width + 5;
          Point pos = viewPort.getViewPosition();
          Dimension size = viewPort.getExtentSize();

          // With width 60 and x 120, index is 3 and x is 180. A 400-pixel panel in a 250-pixel
          // viewport gives maxPos 150, so x is clamped to 150; a panel narrower than the viewport
          // gives a negative maxPos and x becomes 0.
          int index = (int) Math.floor((double) pos.x / width) + 1;
          int maxPos = filterButtonPanel.getSize().width - size.width;

          pos.x = width * index;
          if (pos.x >= maxPos) {
            pos.x = maxPos;
          }
          if (pos.x < 0) {
            pos.x = 0;
          }
          viewPort.setViewPosition(pos);
        }
      });

      // add the buttons and port in panel
      add(scrollLeft, BorderLayout.WEST);
      add(viewPort, BorderLayout.CENTER);
      add(scrollRight, BorderLayout.EAST);

    }

    public FilterButton addFilterButton(String label, Icon icon) {
      FilterButton filterButton = new FilterButton(label, icon);
      // Added both to the panel for layout and to the group for exclusive selection.
      filterButtonPanel.add(filterButton);
      filterButtons.add(filterButton);
      return filterButton;
    }

    @SuppressWarnings("nls")
    public void selectFilter(String label) {
      Enumeration filters = filterButtons.getElements();
      while (filters.hasMoreElements()) {
        FilterButton button = (FilterButton) filters.nextElement();
        if (button.getText().equals(label)) {
          // doClick selects the button and fires its listeners, so the model filter changes too;
          // only the first matching label is used.
          button.doClick();
          return;
        }
      }

      throw new IllegalArgumentException("filter not found: " + label);
    }

    private JToolBar createFilterPanel() {
      // One row with any number of columns and a 5-pixel horizontal gap, the same gap the scroll
      // steps add.
      filterButtonPanel = new JPanel(new GridLayout(1, 0, 5, 0));
      filterButtonPanel.setOpaque(false);
      filterButtonPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 2, 2));
      JToolBar filterToolBar = new JToolBar();
      filterToolBar.setOrientation(JToolBar.HORIZONTAL);
      filterToolBar.setFloatable(false);
      // With BorderLayout WEST the buttons keep their preferred width at the left instead of being
      // stretched.
      filterToolBar.setLayout(new BorderLayout());
      filterToolBar.add(filterButtonPanel, BorderLayout.WEST);
      return filterToolBar;
    }

  }

  public class FilterButton extends JToggleButton {

    public FilterButton(String label, Icon icon) {
      super(label, icon);

      if (filterFont == null) {
        // 80 percent of the default size, for example 12 pt becomes 9.6 pt.
        filterFont = getFont().deriveFont(getFont().getSize() * 0.8f);
      }
      setFont(filterFont);

      setHorizontalTextPosition(SwingConstants.CENTER);
      setVerticalTextPosition(SwingConstants.BOTTOM);
      setMargin(new Insets(0, 1, 0, 1));
      setForeground(Color.white);

      // Limits the button to a square whose side is its preferred height.
      setMaximumSize(new Dimension(getPreferredSize().height, getPreferredSize().height));
    }

    public void toggleButtonsState() {
      // Deselects every FilterButton among the shared panel's direct children except this one.
      Component[] comps = filterPanel.getComponents();
      for (Component element : comps) {
        if (this != element) {
          if (element instanceof FilterButton) {
            ((FilterButton) element).setSelected(false);
          }
        }
      }
    }
  }

  /**
   * Returns the panel created by the most recently constructed view.
   */
  public static FilterPanel getFilterPanel() {
    return filterPanel;
  }

  public void hideFilters() {
    treeView.hideFilters();
  }

}
