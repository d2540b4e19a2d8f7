/*
 * A selection whose original document area is fixed at construction instead of being read from the
 * object. Its original display area is derived from that stored area, so later changes to the
 * object's own area do not move it.
 */
package de.gallanix.smartgraphics.model.selection;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.view.IDisplayAreaProvider;

public class DragAndDropObjectSelection
    extends AbstractGraphicsObjectSelection {

  private final PhysicalArea originalDocumentArea;
  private final IDisplayAreaProvider displayAreaProvider;

  public DragAndDropObjectSelection(
      final IGraphicsObject graphicsObject,
      final IDisplayAreaProvider displayAreaProvider,
      final PhysicalArea originalDocumentArea,
      final IEditAreaControl editAreaControl) {
    super(graphicsObject, editAreaControl);
    this.displayAreaProvider = displayAreaProvider;
    this.originalDocumentArea = originalDocumentArea;
  }

  @Override
  public PhysicalArea getOriginalDocumentArea() {
    return originalDocumentArea;
  }

  @Override
  public PhysicalArea getOriginalDisplayArea() {
    // Two steps: the object's render strategy turns the stored document area into a display area,
    // then the provider converts that result. The object's current area plays no part.
    final PhysicalArea displayArea = getGraphicsObject().getRenderStrategy().getDisplayArea(getOriginalDocumentArea());
    return displayAreaProvider.getDisplayArea(displayArea);
  }
}
