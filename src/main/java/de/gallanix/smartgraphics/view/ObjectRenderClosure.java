/*
 * Renders one graphics object per call, for use over a collection of objects. Hidden objects are
 * skipped. Unselected objects are drawn in their display area with the normal graphics. Selected
 * objects may first be drawn at their original area with the old-position graphics, then at their
 * edit area, using the illegal graphics when that area is judged illegal.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.IGraphicsSelectionModel;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.rendering.IGraphicsObjectRenderStrategy;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

import org.apache.commons.collections15.Closure;

/**
 * <p>
 * Implements the closure that is used to render objects.
 * </p>
 */
public final class ObjectRenderClosure implements Closure<IGraphicsObject> {

  /**
   * When true, each selected object is also drawn at its original display area with the
   * old-position graphics.
   */
  private final boolean renderOldPositionGraphicsEnabled;
  private final DisplayAreaProvider displayAreaProvider;
  private final IGraphicsSelectionModel selectionModel;

  private final IPhysicalGraphics illegalGraphics;
  private final IPhysicalGraphics physicalGraphics;
  private final IPhysicalGraphics oldPositionGraphics;

  public ObjectRenderClosure(final DisplayAreaProvider displayAreaProvider,
                             final IGraphicsSelectionModel selectionModel,
                             final boolean renderOldPositionGraphicsEnabled,
                             final IPhysicalGraphics illegalGraphics,
                             final IPhysicalGraphics physicalGraphics,
                             final IPhysicalGraphics oldPositionGraphics) {

    this.illegalGraphics = illegalGraphics;
    this.physicalGraphics = physicalGraphics;
    this.oldPositionGraphics = oldPositionGraphics;
    this.displayAreaProvider = displayAreaProvider;
    this.selectionModel = selectionModel;
    this.renderOldPositionGraphicsEnabled = renderOldPositionGraphicsEnabled;
  }

  @Override
  public void execute(final IGraphicsObject graphicsObject) {
    if (!graphicsObject.isVisible()) {
      return;
    }
    // A non-null selection marks the object as being edited; renderSelected then takes the object
    // from the selection rather than from the argument.
    final IGraphicsObjectSelection selection = selectionModel.getSelection(graphicsObject);
    if (selection != null){
      renderSelected(selection);
    }else{
      renderUnselected(graphicsObject);
    }
  }

  private final void renderUnselected(final IGraphicsObject graphicsObject) {
    final PhysicalArea area = displayAreaProvider.getDisplayArea(graphicsObject);
    final IGraphicsObjectRenderStrategy renderStrategy = graphicsObject.getRenderStrategy();
    renderStrategy.render(graphicsObject, area, physicalGraphics);
  }

  private final void renderSelected(final IGraphicsObjectSelection selection) {
    final PhysicalArea originalArea = selection.getOriginalDisplayArea();
    final IGraphicsObject graphicsObject = selection.getGraphicsObject();
    final IGraphicsObjectRenderStrategy renderStrategy = graphicsObject.getRenderStrategy();
    if (renderOldPositionGraphicsEnabled) {
      renderStrategy.render(graphicsObject, originalArea, oldPositionGraphics);
    }
    final PhysicalArea editArea = selection.getEditDisplayArea();
    // With no edit area, only the original position may have been drawn; if old-position rendering
    // is also off, the selected object is not drawn at all.
    if (editArea == null) {
      return;
    }
    // An edit area that meets the original area is never treated as illegal, whatever the provider
    // says; only an area that no longer meets it is checked with the provider.
    final boolean illegalLocation = (!editArea.meets(originalArea) && displayAreaProvider.isIllegalArea(editArea));
    if (illegalLocation) {
      renderStrategy.render(graphicsObject, editArea, illegalGraphics);
    }
    else {
      renderStrategy.render(graphicsObject, editArea, physicalGraphics);
    }
  }

}
