/*
 * Shared base for edit wrappers around one selection: the resize type and edited display area go
 * to the selection, and the resolution model is exposed. Subclasses decide where the initial
 * bounds come from.
 */
package de.gallanix.smartgraphics.view.edit;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;

import net.gallanix.commons.core.model.IntModel;

public abstract class AbstractEditBoundObject implements IEditBoundObject {
  private final IntModel resolutionModel;
  private final IGraphicsObjectSelection selection;

  public AbstractEditBoundObject(IGraphicsObjectSelection selection, IntModel resolutionModel) {
    this.selection = selection;
    this.resolutionModel = resolutionModel;
  }

  @Override
  public final ResizeType getResizeType() {
    return selection.getResizeType();
  }

  @Override
  public void updateEditDisplayArea(PhysicalArea editDisplayArea) {
    // Edit-time areas are stored on the selection, not on this wrapper.
    selection.setEditDisplayArea(editDisplayArea);
  }

  @Override
  public final IntModel getResolutionModel() {
    return resolutionModel;
  }

  protected final IGraphicsObjectSelection getSelection() {
    return selection;
  }
}
