/*
 * Edit wrapper that asks the display area provider for the area of the object the selection
 * currently holds, each time it is asked. Its bounds therefore follow the object as it is moved or
 * resized.
 */
package de.gallanix.smartgraphics.view.edit;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;
import de.gallanix.smartgraphics.view.IDisplayAreaProvider;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.swing.geometry.SmartRectangle;

public class EditBoundObject extends AbstractEditBoundObject {

  private final IDisplayAreaProvider displayAreaProvider;

  public EditBoundObject(IGraphicsObjectSelection selection, IDisplayAreaProvider displayAreaProvider,
                         IntModel resolutionModel) {
    super(selection, resolutionModel);
    this.displayAreaProvider = displayAreaProvider;
  }

  @Override
  public SmartRectangle getInitialBounds() {
    // Derived from getInitialDisplayArea rather than stored, so it never lags behind the object's
    // area or the resolution.
    return getInitialDisplayArea().getInDots(getResolutionModel().getValue());
  }

  @Override
  public PhysicalArea getInitialDisplayArea() {
    IGraphicsObject selectedObject = getSelection().getGraphicsObject();
    return displayAreaProvider.getDisplayArea(selectedObject);
  }
}
