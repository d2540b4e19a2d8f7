/*
 * A selection whose original areas are read from the graphics object itself on every call, so they
 * follow the object's current state.
 */
package de.gallanix.smartgraphics.model.selection;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.view.IDisplayAreaProvider;

public class GraphicsObjectSelection
    extends AbstractGraphicsObjectSelection {

  private final IDisplayAreaProvider displayAreaProvider;

  public GraphicsObjectSelection(
      final IGraphicsObject selection,
      final IDisplayAreaProvider displayAreaProvider,
      final IEditAreaControl editAreaControl) {
    super(selection, editAreaControl);
    this.displayAreaProvider = displayAreaProvider;
  }

  @Override
  public PhysicalArea getOriginalDocumentArea() {
    return getGraphicsObject().getArea();
  }

  @Override
  public PhysicalArea getOriginalDisplayArea() {
    // The whole object is handed to the provider, not an area. Unlike the drag-and-drop variant,
    // no render-strategy step is applied first.
    return displayAreaProvider.getDisplayArea(getGraphicsObject());
  }
}
