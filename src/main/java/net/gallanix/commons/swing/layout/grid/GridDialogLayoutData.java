/*
 * Holds the per-component settings a GridDialogLayout reads: the alignment in each direction, the
 * row and column span, whether the cell takes spare space, the size hints and an indent. Preset
 * constants are built through the private constructor, which sets only the two alignments and the
 * two grab flags. The copy constructor turns any IGridDialogLayoutData, presets included, into an
 * instance whose setters can change it. The setters reject null alignments and spans below 1; the
 * hints and the indent are stored without checks.
 */
package net.gallanix.commons.swing.layout.grid;

import net.gallanix.commons.core.util.Ensure;

/** Layout data of a component in a {@link GridDialogLayout}: span, alignment, grab and size hints. */
public class GridDialogLayoutData implements IGridDialogLayoutData {

  /**
   * The presets are shared instances typed as the read interface, so a caller who needs a change
   * copies one with the copy constructor first. Each preset keeps the field defaults for span (1),
   * hints (-1) and indent (0).
   */
  public static final IGridDialogLayoutData FILL_HORIZONTAL = new GridDialogLayoutData(
      GridAlignment.FILL, GridAlignment.CENTER, true, false);
  public static final IGridDialogLayoutData FILL_VERTICAL = new GridDialogLayoutData(
      GridAlignment.BEGINNING, GridAlignment.FILL, false, true);
  public static final IGridDialogLayoutData FILL_BOTH = new GridDialogLayoutData(
      GridAlignment.FILL, GridAlignment.FILL, true, true);
  public static final IGridDialogLayoutData RIGHT = new GridDialogLayoutData(
      GridAlignment.END, GridAlignment.CENTER, false, false);
  public static final IGridDialogLayoutData CENTER = new GridDialogLayoutData(
      GridAlignment.CENTER, GridAlignment.CENTER, false, false);

  /**
   * By default a component sits at the start horizontally, is centred vertically, takes one cell
   * and grabs no spare space.
   */
  private GridAlignment horizontalAlignment = GridAlignment.BEGINNING;
  private GridAlignment verticalAlignment = GridAlignment.CENTER;
  private int horizontalSpan = 1;
  private int verticalSpan = 1;
  private boolean grabExcessHorizontalSpace;
  private boolean grabExcessVerticalSpace;
  /**
   * A hint of -1 means the component's own preferred size is used.
   */
  private int widthHint = -1;
  private int heightHint = -1;
  private int horizontalIndent;

  public GridDialogLayoutData() {
  }

  /**
   * Only the preset constants use this constructor; every property not passed here keeps its field
   * default.
   */
  private GridDialogLayoutData(
      GridAlignment horizontalAlignment,
      GridAlignment verticalAlignment,
      boolean grabHorizontal,
      boolean grabVertical) {
    this.horizontalAlignment = horizontalAlignment;
    this.verticalAlignment = verticalAlignment;
    this.grabExcessHorizontalSpace = grabHorizontal;
    this.grabExcessVerticalSpace = grabVertical;
  }

  /** Creates a modifiable copy of the given data. */
  public GridDialogLayoutData(IGridDialogLayoutData data) {
    // Null is rejected before any value is read. Each property is then copied one by one, so later
    // setter calls on the copy leave the source unchanged.
    Ensure.ensureArgumentNotNull(data);
    horizontalAlignment = data.getHorizontalAlignment();
    verticalAlignment = data.getVerticalAlignment();
    // The spans are taken as they are, without the positive check the setters apply.
    horizontalSpan = data.getHorizontalSpan();
    verticalSpan = data.getVerticalSpan();
    grabExcessHorizontalSpace = data.isGrabExcessHorizontalSpace();
    grabExcessVerticalSpace = data.isGrabExcessVerticalSpace();
    widthHint = data.getWidthHint();
    heightHint = data.getHeightHint();
    horizontalIndent = data.getHorizontalIndent();
  }

  @Override
  public GridAlignment getHorizontalAlignment() {
    return horizontalAlignment;
  }

  public void setHorizontalAlignment(GridAlignment horizontalAlignment) {
    // Null is rejected, so an alignment set through this setter is never null.
    Ensure.ensureArgumentNotNull(horizontalAlignment);
    this.horizontalAlignment = horizontalAlignment;
  }

  @Override
  public GridAlignment getVerticalAlignment() {
    return verticalAlignment;
  }

  public void setVerticalAlignment(GridAlignment verticalAlignment) {
    Ensure.ensureArgumentNotNull(verticalAlignment);
    this.verticalAlignment = verticalAlignment;
  }

  @Override
  public int getHorizontalSpan() {
    return horizontalSpan;
  }

  public void setHorizontalSpan(int horizontalSpan) {
    // A zero or negative span is rejected: 0 fails and 1 passes.
    Ensure.ensureArgumentTrue(horizontalSpan > 0);
    this.horizontalSpan = horizontalSpan;
  }

  @Override
  public int getVerticalSpan() {
    return verticalSpan;
  }

  public void setVerticalSpan(int verticalSpan) {
    Ensure.ensureArgumentTrue(verticalSpan > 0);
    this.verticalSpan = verticalSpan;
  }

  @Override
  public boolean isGrabExcessHorizontalSpace() {
    return grabExcessHorizontalSpace;
  }

  public void setGrabExcessHorizontalSpace(boolean grabExcessHorizontalSpace) {
    this.grabExcessHorizontalSpace = grabExcessHorizontalSpace;
  }

  @Override
  public boolean isGrabExcessVerticalSpace() {
    return grabExcessVerticalSpace;
  }

  public void setGrabExcessVerticalSpace(boolean grabExcessVerticalSpace) {
    this.grabExcessVerticalSpace = grabExcessVerticalSpace;
  }

  @Override
  public int getWidthHint() {
    return widthHint;
  }

  /**
   * Any value is stored, including values other than -1 that are zero or negative.
   */
  public void setWidthHint(int widthHint) {
    this.widthHint = widthHint;
  }

  @Override
  public int getHeightHint() {
    return heightHint;
  }

  public void setHeightHint(int heightHint) {
    this.heightHint = heightHint;
  }

  @Override
  public int getHorizontalIndent() {
    return horizontalIndent;
  }

  /**
   * The indent is stored without a range check.
   */
  public void setHorizontalIndent(int horizontalIndent) {
    this.horizontalIndent = horizontalIndent;
  }
}
