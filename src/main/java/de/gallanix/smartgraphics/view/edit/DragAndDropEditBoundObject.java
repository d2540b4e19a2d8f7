/*
 * Edit wrapper whose display area is fixed when it is built rather than looked up from the
 * document. Its dot bounds are derived from that area.
 */
package de.gallanix.smartgraphics.view.edit;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.swing.geometry.SmartRectangle;

public class DragAndDropEditBoundObject extends AbstractEditBoundObject {
  private final PhysicalArea displayArea;

  public DragAndDropEditBoundObject(
      IGraphicsObjectSelection selection,
      IntModel resolutionModel,
      PhysicalArea displayArea) {
    super(selection, resolutionModel);
    this.displayArea = displayArea;
  }

  @Override
  public SmartRectangle getInitialBounds() {
    // Recomputed on each call, so a changed resolution changes the dot rectangle while the
    // physical area stays fixed.
    return displayArea.getInDots(getResolutionModel().getValue());
  }

  @Override
  public PhysicalArea getInitialDisplayArea() {
    return displayArea;
  }

}
