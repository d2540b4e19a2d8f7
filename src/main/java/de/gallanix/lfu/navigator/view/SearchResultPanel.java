/*
 * Shows search results: the search view at the top, a headerless single-column FilterableTable
 * over the model's search result list in the center, and a hierarchy button at the bottom. A model
 * listener brings the search view to the front of the access panel when rows arrive and updates
 * the result counter, while HierarchyButtonEnabler enables the button only when exactly one node
 * row is selected. A right click selects the clicked row and opens the action popup; a left double
 * click runs the single action the main view resolves for the selection. Rows can be nodes or the
 * plain no-results text, so getSelectedNodes filters to nodes.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.access.AccessViewId;
import de.gallanix.cadenza.pro.navigator.access.IAccessPanel;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.NodeAction;
import de.gallanix.lfu.navigator.model.ListTableModel;
import de.gallanix.lib.gui.table.FilterableTable;
import de.gallanix.lib.resources.IResources;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class SearchResultPanel extends JPanel {
  private static IResources resources = NavigatorProResources.getInstance();
  
  private final NavigatorMainView mainView;
  private final JButton hierarchieButton;
  private final FilterableTable resultTable;
  private final ListTableModel resultTableModel;
  private DefaultListSelectionModel resultRowSelectionModel;

  private NavigationSearchResultFolder navigationSearchResultFolder;
  private final SearchView searchView;
  

  public SearchResultPanel(final NavigatorMainView mainView, final IAccessPanel accessPanel) {
    this.mainView = mainView;
    setLayout(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    // The list comes from the main view's model, so elements added through the model appear here
    // too.
    resultTableModel = mainView.getModel().getSearchResultModel();
    resultTableModel.addTableModelListener(new TableModelListener(){
      @Override
      public void tableChanged(TableModelEvent e) {
        // With zero rows nothing is updated, so the counter keeps its last value until
        // setNoResultsMessage writes "0". Deletions that leave rows only update the count and do
        // not switch the view.
        int size = resultTableModel.getRowCount();
        boolean enabled = size > 0;        
        if (enabled) {
          if (e.getType() != TableModelEvent.DELETE) {
            accessPanel.activateView(AccessViewId.SEARCH);
          }              
          searchView.getResultCounter().setText(String.valueOf(size));
        }
      }
    });
    resultTable = new FilterableTable("", resultTableModel.getListTableModel());
    resultTable.setBorder(null);
    // The header is removed, and rows are drawn by the renderer set on column 0.
    resultTable.getJTable().setTableHeader(null);
    resultTable.getJTable().setShowHorizontalLines(false);
    resultTable.getJTable().setBorder(null);
    setTableCellRenderer(new NavigationTableCellRenderer(mainView.getExtensionPoints(),null));
      
    final JPanel buttonPanel = new JPanel();
  
    hierarchieButton = new JButton(resources.getString("navigator.ViewHierarchy"));    
    buttonPanel.add(hierarchieButton);
    searchView = mainView.getSearchView();
  
    add(searchView.getContent(), BorderLayout.NORTH);
    add(resultTable, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.SOUTH);
    // This must run after the table and the button are created, because it attaches listeners to
    // both.
    initListener();
  }

  private class HierarchyButtonEnabler implements ListSelectionListener, TableModelListener {

    @Override
    public void valueChanged(ListSelectionEvent e) {
      updateHierarchyButtonEnabled();
    }


    @Override
    public void tableChanged(TableModelEvent e) {
      updateHierarchyButtonEnabled();
    }


    private void updateHierarchyButtonEnabled() {
      // Only node rows count, so selecting just the no-results text row leaves the button
      // disabled.
      hierarchieButton.setEnabled(getSelectedNodes().length == 1);
    }
  }


  private void initListener() {
    final HierarchyButtonEnabler hierarchyButtonEnabler = new HierarchyButtonEnabler();
    // The panel keeps its own selection model so that clearSelection and selectFirstElement can
    // act on it directly.
    resultRowSelectionModel = new DefaultListSelectionModel();
    resultRowSelectionModel.addListSelectionListener(hierarchyButtonEnabler);
    resultTable.getJTable().setSelectionModel(resultRowSelectionModel);
    resultTableModel.addTableModelListener(hierarchyButtonEnabler);
    hierarchieButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // The button does nothing until setNavigationSearchResultFolder has set a folder.
        if (navigationSearchResultFolder != null) {
          INavigationNode[] nodes = getSelectedNodes();
          if (nodes.length == 1) {
            mainView.getNavigationSearchResultView().showNode(nodes[0]);
          }
        }
      }
    });
    
    MouseListener mouseListener = new MouseAdapter() {
      
      // One event, with this panel as its source, is reused for every double-click action.
      private final ActionEvent actionEvent = new ActionEvent(SearchResultPanel.this, ActionEvent.ACTION_PERFORMED, null);
      
      protected void checkPopup(MouseEvent e) {
        if (SwingUtilities.isRightMouseButton(e) && e.getSource() instanceof Component) {
          int selectedIndex = resultTable.getJTable().getSelectedRow();
          int clickedIndex = resultTable.getJTable().rowAtPoint(e.getPoint());
          // getSelectedRow returns the lowest selected row, so with rows 1 and 3 selected, a right
          // click on row 3 reduces the selection to row 3 alone. A click below the last row gives
          // -1 and keeps the selection.
          if (clickedIndex >= 0 && selectedIndex != clickedIndex) {
            resultRowSelectionModel.setSelectionInterval(clickedIndex, clickedIndex);
          }
          // The popup is built for the node rows of the selection, which may be none.
          INavigationNode[] nodes = getSelectedNodes();          
          ActionPopupMenu.performPopup(mainView, nodes, e);
        }
      }
      
      @Override
      public void mousePressed(MouseEvent e) {
        checkPopup(e);
      }
    
      @Override
      public void mouseReleased(MouseEvent e) {
        // Needs exactly two clicks with the left button, and runs an action only when the main
        // view resolves one for the selected nodes.
        if (e.getClickCount() == 2 && (e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
          INavigatorAction action = mainView.getUniqueExecutionAction(getSelectedNodes());
          if (action != null) {
            NodeAction.callInterruptableAction(mainView, action, actionEvent);  
          }
        }
      }
    };
    
    resultTable.getJTable().addMouseListener(mouseListener);
    
  }

  public JTable getResultTable() {
    return resultTable.getJTable();
  }

  public ListTableModel getModel() {
    return resultTableModel;
  }

  public void setNavigationSearchResultFolder(
      NavigationSearchResultFolder navigationSearchResultFolder) {
    this.navigationSearchResultFolder = navigationSearchResultFolder;
  }


  public INavigationNode[] getSelectedNodes() {
    int[] selectedRowIndices = resultTable.getJTable().getSelectedRows();
    // The array is sized for all selected rows and then trimmed to the number of nodes; three
    // selected rows including the text row give an array of 2.
    INavigationNode[] selectedNodes = new INavigationNode[selectedRowIndices.length];
    int count = 0;
    for (int i = 0; i < selectedRowIndices.length; i++) {
      // Only node rows are collected; the text row added by setNoResultsMessage is skipped.
      Object value = resultTableModel.getValueAt(selectedRowIndices[i], 0);
      if (value instanceof INavigationNode) {
        selectedNodes[count++] = (INavigationNode)value;
      }
    }
    return Arrays.copyOf(selectedNodes, count);
  }


  public void clearSelection() {
    resultRowSelectionModel.clearSelection();
  }

  public void addElement(INavigationNode node) {
    // Null nodes are ignored.
    if (resultTableModel != null && node != null) {
      resultTableModel.addElement(node);
    }
  }


  public void addElements(INavigationNode [] nodes) {
    if (nodes != null) {
      for (INavigationNode element : nodes) {
        addElement(element);
      }
    }
  }


  public void removeAllElements() {
    if (resultTableModel != null) {
      resultTableModel.removeAll();
    }
    // Clears the shown search term; the result counter is not reset here.
    setSuchbegriff("");
    hierarchieButton.setEnabled(false);
  }


  public void selectFirstElement() {
    // Selects row 0 only while the lead selection index is negative.
    if (resultTableModel.getRowCount() > 0 && resultRowSelectionModel.getLeadSelectionIndex() < 0) {
      resultRowSelectionModel.setSelectionInterval(0, 0);
    }
  }


  public void setSuchbegriff(String text) {
    // Terms longer than 30 characters are cut to 25 plus "...", so a 40-character term becomes 28
    // characters; a term of exactly 30 is kept.
    if (text != null && text.length() > 30) {
      text = text.substring(0, 25) + "...";
    }
    searchView.getSearchTerm().setText(text);    
  }

  @Override
  public void setEnabled(boolean state) {
    super.setEnabled(state);
    resultTable.setEnabled(state);
    if (!state) {
      resultTable.reset();
    }
    // Enabling turns the button on whenever rows exist, whatever the selection; disabling also
    // resets the table.
    hierarchieButton.setEnabled(state ? (resultTableModel.getRowCount() > 0) : state);
  }

  @Override
  public void setCursor(Cursor cursor) {
    super.setCursor(cursor);
    searchView.getSearchTerm().setCursor(cursor);
    resultTable.getJTable().setCursor(cursor);
    hierarchieButton.setCursor(cursor);
  }

  
  public void setNoResultsMessage() {
    // The counter is set after the text row is added because that row makes the row count at least
    // 1, which the table-change listener would otherwise display.
    resultTableModel.addElement(resources.getString("navigator.ApropriateNodesNotFound"));
    searchView.getResultCounter().setText("0");
  }

  public void setTableCellRenderer(NavigationTableCellRenderer cellRenderer) {
    // Only column 0 gets the renderer.
    final TableColumn tableColumn = resultTable.getJTable().getColumnModel().getColumn(0);
    tableColumn.setCellRenderer(cellRenderer);
  }
}
