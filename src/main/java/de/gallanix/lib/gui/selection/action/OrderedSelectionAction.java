/*
 * Six predefined actions for moving items between the unselected and the selected list of an
 * ordered selection model. Each pairs an icon, a resource key for the component name and a
 * ListEnablingMode with an execute method that forwards to exactly one model call. Callers pass
 * the current selections of both lists, and each action reads at most one of them: the matching
 * list for moves, copies and deletes, neither for the move-all actions.
 */
package de.gallanix.lib.gui.selection.action;

import de.gallanix.lib.gui.resources.NavigationIconResources;
import de.gallanix.lib.gui.selection.IOrderedSelectionModel;

import javax.swing.Icon;

import net.gallanix.commons.swing.icon.CommonIcons;

public abstract class OrderedSelectionAction {

  /**
   * Uses mode NONE and ignores both selection arrays, since it moves every item no matter what is
   * selected.
   */
  public final static OrderedSelectionAction MOVE_ALL_TO_SELECTED = new OrderedSelectionAction(
      NavigationIconResources.ALL_RIGHT,
      "SelectAllButton.Name", ListEnablingMode.NONE) {
    @Override
    public void execute(IOrderedSelectionModel model,
        Object[] unselectedSelection, Object[] selectedSelection) {
      model.moveAllToSelected();
    }
  };

  public final static OrderedSelectionAction MOVE_ALL_TO_UNSELECTED = new OrderedSelectionAction(
      NavigationIconResources.ALL_LEFT,
      "UnselectAllButton.Name", ListEnablingMode.NONE) {
    @Override
    public void execute(IOrderedSelectionModel model,
        Object[] unselectedSelection, Object[] selectedSelection) {
      model.moveAllToUnselected();
    }
  };

  /**
   * Its enabling mode names the unselected list, the same list whose selection it forwards to the
   * model.
   */
  public final static OrderedSelectionAction MOVE_TO_SELECTED = new OrderedSelectionAction(
      NavigationIconResources.RIGHT,
      "AddSelectionButton.Name", ListEnablingMode.UNSELECTED) {
    @Override
    public void execute(IOrderedSelectionModel model,
        Object[] unselectedSelection, Object[] selectedSelection) {
      model.moveToSelected(unselectedSelection);
    }
  };

  public final static OrderedSelectionAction MOVE_TO_UNSELECTED = new OrderedSelectionAction(
      NavigationIconResources.LEFT,
      "RemoveSelectionButton.Name", ListEnablingMode.SELECTED) {
    @Override
    public void execute(IOrderedSelectionModel model,
        Object[] unselectedSelection, Object[] selectedSelection) {
      model.moveToUnselected(selectedSelection);
    }
  };

  /**
   * Shares mode SELECTED with MOVE_TO_UNSELECTED but calls deleteSelected on the chosen items
   * instead of moving them back.
   */
  public final static OrderedSelectionAction DELETE_SELECTED_SELECTION = new OrderedSelectionAction(
      CommonIcons.DELETE,
      "DeleteSelectedSelectionButton.Name", ListEnablingMode.SELECTED) {
    @Override
    public void execute(IOrderedSelectionModel model,
        Object[] unselectedSelection, Object[] selectedSelection) {
      model.deleteSelected(selectedSelection);
    }
  };

  /**
   * Uses the same icon and mode as MOVE_TO_SELECTED and differs only in calling copyToSelected.
   */
  public final static OrderedSelectionAction COPY_TO_SELECTED = new OrderedSelectionAction(
      NavigationIconResources.RIGHT,
      "CopyToSelectedButton.Name", ListEnablingMode.UNSELECTED) {
    @Override
    public void execute(IOrderedSelectionModel model,
        Object[] unselectedSelection, Object[] selectedSelection) {
      model.copyToSelected(unselectedSelection);
    }
  };
  private final String componentName;
  private final ListEnablingMode enablingMode;
  private final Icon icon;

  public OrderedSelectionAction(Icon icon, String componentName,
      ListEnablingMode enablingMode) {
    this.icon = icon;
    this.componentName = componentName;
    this.enablingMode = enablingMode;
  }

  /**
   * Receives both selections on every call, so an action that reads only one list can be wired up
   * like any other.
   */
  public abstract void execute(IOrderedSelectionModel model, Object[] unselectedSelection, Object[] selectedSelection);

  public String getComponentName() {
    return componentName;
  }

  public ListEnablingMode getEnablingMode() {
    return enablingMode;
  }

  public Icon getIcon() {
    return icon;
  }
}
