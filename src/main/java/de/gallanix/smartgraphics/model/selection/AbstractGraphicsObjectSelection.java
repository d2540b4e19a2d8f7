/*
 * Holds one selected graphics object and the area it currently occupies on screen while it is
 * edited. Every change of that area is reported to the edit-area control. Subclasses supply the
 * original document and display areas.
 */
package de.gallanix.smartgraphics.model.selection;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;

public abstract class AbstractGraphicsObjectSelection
    implements IGraphicsObjectSelection {

  private final IGraphicsObject selection;
  private final IEditAreaControl editAreaControl;
  private PhysicalArea editDisplayArea;

  public AbstractGraphicsObjectSelection(
      final IGraphicsObject selection,
      final IEditAreaControl editAreaControl) {
    this.selection = selection;
    this.editAreaControl = editAreaControl;
  }

  @Override
  public final ResizeType getResizeType() {
    return selection.getResizeType();
  }

  @Override
  public final IGraphicsObject getGraphicsObject() {
    return selection;
  }

  @Override
  public PhysicalArea getEditDisplayArea() {
    // While the control reports a drag to the outside, this returns null, but the stored area is
    // kept and comes back once that state ends.
    return editAreaControl.isDraggedToOutside() ? null : editDisplayArea;
  }

  @Override
  public void setEditDisplayArea(final PhysicalArea newArea) {
    final PhysicalArea oldArea = editDisplayArea;
    editDisplayArea = newArea;
    // The old value is captured before the field is overwritten, so the event carries both the
    // previous and the new area; either may be null.
    editAreaControl.fireEditDisplayAreaChangedEvent(oldArea, newArea);
  }

  @Override
  public void resetEditDisplayArea() {
    // Goes through the setter rather than the field, so a reset also fires a change event.
    setEditDisplayArea(getOriginalDisplayArea());
  }
}
