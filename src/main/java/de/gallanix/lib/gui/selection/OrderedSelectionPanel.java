/*
 * Builds a two-list ordered selection editor: a table of unselected objects, a column of action
 * buttons, a table of selected objects and a column of move-up/move-down buttons. The two
 * SelectionList instances are filled once from the model's arrays, and a listener built from both
 * lists is registered on the model. Each action button gathers the currently selected rows of both
 * lists and hands them to its OrderedSelectionAction together with the model. Double-clicking a
 * list triggers that list's default action through a hidden button whose enabled state the
 * action's enabling mode controls. The Swing panel is only built on the first getContent call.
 */
package de.gallanix.lib.gui.selection;

import de.gallanix.lib.gui.selection.action.IIndexProvider;
import de.gallanix.lib.gui.selection.action.OrderedSelectionAction;
import de.gallanix.lib.gui.selection.action.OrderedSelectionActionSet;
import de.gallanix.lib.gui.selection.widgets.MoveDownButton;
import de.gallanix.lib.gui.selection.widgets.MoveUpButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.ui.IObjectUi;
import net.gallanix.commons.swing.ui.ObjectUiTableCellRenderer;

public class OrderedSelectionPanel {

  public static final String ADD_SELECTION_BUTTON_NAME = "AddSelectionButton.Name"; //$NON-NLS-1$
  public static final String COPY_TO_SELECTED_BUTTON_NAME = "CopyToSelectedButton.Name"; //$NON-NLS-1$
  /**
   * Used by the constructors that take no action set.
   */
  private final static OrderedSelectionActionSet DEFAULT_ACTION_SET = OrderedSelectionActionSet.SINGLE_SELECT_SET;
  public static final String DELETE_SELECTED_SELECTION_BUTTON_NAME = "DeleteSelectedSelectionButton.Name"; //$NON-NLS-1$
  public static final String DESELECT_ALL_BUTTON_NAME = "UnselectAllButton.Name"; //$NON-NLS-1$
  public static final String REMOVE_SELECTION_BUTTON_NAME = "RemoveSelectionButton.Name"; //$NON-NLS-1$
  public static final String SELECT_ALL_BUTTON_NAME = "SelectAllButton.Name"; //$NON-NLS-1$
  public static final String SELECTED_LIST_LABEL = "SelectedListLabel"; //$NON-NLS-1$
  public static final String SELECTED_LIST_NAME = "SelectedList.Name"; //$NON-NLS-1$
  public static final String SORT_DOWN_BUTTON_NAME = "SortDownButton.Name"; //$NON-NLS-1$
  public static final String SORT_UP_BUTTON_NAME = "SortUpButton.Name"; //$NON-NLS-1$
  public static final String UNSELECTED_LIST_LABEL = "UnselectedListLabel"; //$NON-NLS-1$
  public static final String UNSELECTED_LIST_NAME = "UnselectedList.Name"; //$NON-NLS-1$

  /**
   * Gives the list's table a fixed component name, so callers can find each table through the
   * public name constants.
   */
  private static SelectionList createList(Object[] content, String listName, IRenderer renderer) {
    SelectionList list = new SelectionList(content, renderer);
    list.setComponentName(listName);
    return list;
  }

  private final OrderedSelectionActionSet actionSet;
  /**
   * Stays null until getContent first builds the panel, and is reused after that.
   */
  private JPanel content;
  private final IOrderedSelectionModel model;
  private final String selectedLabel;
  private final SelectionList selectedList;
  private final String unselectedLabel;
  private final SelectionList unselectedList;

  public OrderedSelectionPanel(
      IOrderedSelectionModel model,
      String unselectedLabel,
      String selectedLabel) {
    this(model, unselectedLabel, selectedLabel, DEFAULT_ACTION_SET, new DefaultRenderer());
  }

  public OrderedSelectionPanel(
      IOrderedSelectionModel model,
      String unselectedLabel,
      String selectedLabel,
      IObjectUi objectUi) {
    this(model, unselectedLabel, selectedLabel, new ObjectUiTableCellRenderer(objectUi));
  }

  public OrderedSelectionPanel(
      IOrderedSelectionModel model,
      String unselectedLabel,
      String selectedLabel,
      OrderedSelectionActionSet actionSet,
      IObjectUi objectUi) {
    this(model, unselectedLabel, selectedLabel, actionSet, new ObjectUiTableCellRenderer(objectUi));
  }

  public OrderedSelectionPanel(
      IOrderedSelectionModel model,
      String unselectedLabel,
      String selectedLabel,
      OrderedSelectionActionSet actionSet,
      IRenderer renderer) {
    this(model, unselectedLabel, selectedLabel, actionSet, renderer, renderer);
  }

  /**
   * All other constructors delegate here, and the order of steps matters: both lists must exist
   * before createActionButton runs, because that method wires its button to both of them. The
   * double-click buttons are never added to the layout; they only carry the enabling state and
   * listener of each list's default action.
   */
  public OrderedSelectionPanel(
      IOrderedSelectionModel model,
      String unselectedLabel,
      String selectedLabel,
      OrderedSelectionActionSet actionSet,
      IRenderer unselectedRenderer,
      IRenderer selectedRenderer) {
    this.unselectedLabel = unselectedLabel;
    this.selectedLabel = selectedLabel;
    this.actionSet = actionSet;
    // The model is checked only after the labels and action set have been stored; actionSet itself
    // is not checked, yet it is dereferenced a few lines below.
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    this.unselectedList =
      createList(model.getUnselectedObjects(), UNSELECTED_LIST_NAME, unselectedRenderer);
    this.selectedList =
      createList(model.getSelectedObjects(), SELECTED_LIST_NAME, selectedRenderer);
    // A null default action makes createActionButton return null, and setDoubleClickAction ignores
    // that, so that list gets no double-click behaviour.
    unselectedList.setDoubleClickAction(createActionButton(actionSet.getUnselectedDefaultAction()));
    selectedList.setDoubleClickAction(createActionButton(actionSet.getSelectedDefaultAction()));
    model.addListener(new OrderedSelectionModelListener(selectedList, unselectedList));
  }

  public OrderedSelectionPanel(
      IOrderedSelectionModel model,
      String unselectedLabel,
      String selectedLabel,
      OrderedSelectionActionSet actionSet,
      TableCellRenderer renderer) {
    // Wraps the Swing renderer in an adapter so that the IRenderer-based constructor can build
    // both lists with it.
    this(model, unselectedLabel, selectedLabel, actionSet, new DefaultTableCellRenderAdapter(renderer));
  }

  public OrderedSelectionPanel(
      IOrderedSelectionModel model,
      String unselectedLabel,
      String selectedLabel,
      TableCellRenderer cellRenderer) {
    this(model, unselectedLabel, selectedLabel, DEFAULT_ACTION_SET, cellRenderer);
  }

  /**
   * Returns null for a null action; callers have to handle that, as the action panel does by never
   * passing null here.
   */
  private JButton createActionButton(final OrderedSelectionAction action) {
    if (action == null) {
      return null;
    }
    JButton button = new JButton(action.getIcon());
    action.getEnablingMode().connectComponent(
        button,
        selectedList,
        unselectedList,
        new IIndexProvider() {
          @Override
          public int getIndex() {
            return model.getUpperFixedSelectedIndex();
          }
        });
    button.setName(action.getComponentName());
    button.addActionListener(createActionListener(action));
    return button;
  }

  private ActionListener createActionListener(final OrderedSelectionAction action) {
    return new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // The selection is read when the button fires, not when it is created. Note that execute
        // takes the unselected values before the selected ones.
        Object[] selectedValues = selectedList.getSelectedValues();
        Object[] unselectedValues = unselectedList.getSelectedValues();
        action.execute(model, unselectedValues, selectedValues);
      }
    };
  }

  private JPanel createActionButtonPanel() {
    OrderedSelectionAction[] actions = actionSet.getActions();
    // One column with one row per action slot and a 2-pixel vertical gap; for example, an action
    // array of length 3 gives three equal cells stacked vertically.
    JPanel panel = new JPanel(new GridLayout(actions.length, 1, 0, 2));
    for (int index = 0; index < actions.length; index++) {
      OrderedSelectionAction currentAction = actions[index];
      // A null entry in the action set acts as a spacer: it takes up a grid cell, so the buttons
      // after it stay in their positions.
      if (currentAction == null) {
        panel.add(new JLabel()); // empty label keeps the grid cell of a missing action
      }
      else {
        panel.add(createActionButton(currentAction));
      }
    }
    return panel;
  }

  private JPanel createContent() {
    // The four components below are added in order, giving unselected list, action buttons,
    // selected list and sort buttons side by side.
    JPanel panel = new JPanel(new GridDialogLayout(4, false, 2, 2));
    JPanel unselectedPanel = new JPanel(new BorderLayout());
    unselectedPanel.add(createUnselectedListLabel(), BorderLayout.NORTH);
    unselectedPanel.add(createJScrollPane(unselectedList), BorderLayout.CENTER);
    // Only the two list panels fill the space; the button columns keep their preferred size.
    panel.add(unselectedPanel, GridDialogLayoutData.FILL_BOTH);

    GridDialogLayoutData moveButtonPanelData = new GridDialogLayoutData();
    moveButtonPanelData.setVerticalAlignment(GridAlignment.CENTER);
    moveButtonPanelData.setHorizontalAlignment(GridAlignment.CENTER);
    panel.add(createActionButtonPanel(), moveButtonPanelData);

    JPanel selectedPanel = new JPanel(new BorderLayout());
    selectedPanel.add(createSelectedListLabel(), BorderLayout.NORTH);
    selectedPanel.add(createJScrollPane(selectedList), BorderLayout.CENTER);
    panel.add(selectedPanel, GridDialogLayoutData.FILL_BOTH);

    GridDialogLayoutData sortButtonPanelData = new GridDialogLayoutData();
    // The sort column is aligned to the top, while the action column is centred vertically.
    sortButtonPanelData.setVerticalAlignment(GridAlignment.BEGINNING);
    sortButtonPanelData.setHorizontalAlignment(GridAlignment.CENTER);
    panel.add(createSortingButtonPanel(), sortButtonPanelData);
    return panel;
  }

  private JScrollPane createJScrollPane(SelectionList paneContent) {
    JScrollPane scrollPane = new JScrollPane(paneContent.getContent());
    // 90 by 150 pixels is only the starting preferred size; FILL_BOTH lets the layout stretch it.
    scrollPane.setPreferredSize(new Dimension(90, 150));
    return scrollPane;
  }

  private JLabel createSelectedListLabel() {
    JLabel label = new JLabel(selectedLabel);
    label.setName(SELECTED_LIST_LABEL);
    return label;
  }

  private JPanel createSortingButtonPanel() {
    JPanel panel = new JPanel(new GridLayout(3, 1, 0, 2));
    // An empty first cell moves the up and down buttons one slot below the top of the sort column.
    panel.add(new JLabel());
    // Sorting works only on the selected list; the unselected list has no ordering controls.
    panel.add(new MoveUpButton(selectedList, model).getButton());
    panel.add(new MoveDownButton(selectedList, model).getButton());
    return panel;
  }

  private JLabel createUnselectedListLabel() {
    JLabel label = new JLabel(unselectedLabel);
    label.setName(UNSELECTED_LIST_LABEL);
    return label;
  }

  /**
   * Each call returns the same panel instance, so it can be placed in only one container at a
   * time.
   */
  public JPanel getContent() {
    if (content == null) {
      content = createContent();
    }
    return content;
  }
}
