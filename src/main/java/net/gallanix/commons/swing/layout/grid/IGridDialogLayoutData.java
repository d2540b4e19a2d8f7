package net.gallanix.commons.swing.layout.grid;

/** Read access to the layout data of a component in a {@link GridDialogLayout}. */
public interface IGridDialogLayoutData {

  GridAlignment getHorizontalAlignment();

  GridAlignment getVerticalAlignment();

  /**
   * Number of columns taken; the layout caps it to its column count.
   */
  int getHorizontalSpan();

  int getVerticalSpan();

  boolean isGrabExcessHorizontalSpace();

  boolean isGrabExcessVerticalSpace();

  /** @return the preferred width to use instead of the component's own, or -1 */
  int getWidthHint();

  /** @return the preferred height to use instead of the component's own, or -1 */
  int getHeightHint();

  /**
   * Space left of the component within its cell; it also widens the column.
   */
  int getHorizontalIndent();
}
