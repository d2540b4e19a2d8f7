/*
 * Bundles an ordered array of actions with one default action for each list. Two preset bundles
 * are shared as constants, and nothing else can be built from outside because the constructor is
 * private. Null entries take up positions in the action arrays and are handed to callers
 * unchanged.
 */
package de.gallanix.lib.gui.selection.action;

public class OrderedSelectionActionSet {

	/**
	 * Moves entries both ways. MOVE_TO_SELECTED is the unselected list's default and
	 * MOVE_TO_UNSELECTED the selected list's.
	 */
	public static final OrderedSelectionActionSet SINGLE_SELECT_SET = new OrderedSelectionActionSet(
      new OrderedSelectionAction[] {
          OrderedSelectionAction.MOVE_TO_SELECTED, OrderedSelectionAction.MOVE_ALL_TO_SELECTED, null,
          OrderedSelectionAction.MOVE_ALL_TO_UNSELECTED, OrderedSelectionAction.MOVE_TO_UNSELECTED },
      OrderedSelectionAction.MOVE_TO_SELECTED, OrderedSelectionAction.MOVE_TO_UNSELECTED);

	/**
	 * Here the selected list has no default action, so getSelectedDefaultAction returns null.
	 */
	public static final OrderedSelectionActionSet MULTIPLE_SELECT_SET = new OrderedSelectionActionSet(
      new OrderedSelectionAction[] {
          OrderedSelectionAction.COPY_TO_SELECTED, null, OrderedSelectionAction.DELETE_SELECTED_SELECTION },
      OrderedSelectionAction.COPY_TO_SELECTED, null);

	private final OrderedSelectionAction[] actions;
	private final OrderedSelectionAction unselectedDefaultAction;
	private final OrderedSelectionAction selectedDefaultAction;

	/**
	 * The unselected default comes before the selected default in the argument order, the reverse
	 * of the getters below.
	 */
	private OrderedSelectionActionSet(final OrderedSelectionAction[] actions,
			final OrderedSelectionAction unselectedDefaultAction, final OrderedSelectionAction selectedDefaultAction) {
		super();
		this.actions = actions;
		this.unselectedDefaultAction = unselectedDefaultAction;
		this.selectedDefaultAction = selectedDefaultAction;
	}

	/**
	 * The stored array itself is returned, so writing to it changes the shared constant for every
	 * user.
	 */
	public OrderedSelectionAction[] getActions() {
		return actions;
	}

	public OrderedSelectionAction getSelectedDefaultAction() {
		return selectedDefaultAction;
	}

	public OrderedSelectionAction getUnselectedDefaultAction() {
		return unselectedDefaultAction;
	}
}
