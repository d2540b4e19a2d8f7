/*
 * Draws every document object through its render strategy, choosing an area and a graphics for
 * each. Unselected objects use the display area from a provider built on the same document.
 * Selected ones use their edit display area, optionally with a copy at the original area, and
 * switch to the illegal graphics when the provider rejects the new area. In FROM_OUTSIDE drag mode
 * the selection entries are drawn a second time after the document pass.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.DragMode;
import de.gallanix.smartgraphics.model.IGraphicsDocument;
import de.gallanix.smartgraphics.model.IGraphicsSelectionModel;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.rendering.IGraphicsObjectRenderStrategy;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.collections15.Closure;

/**
 * Renders the objects of a document; selected objects are rendered at their edit display area.
 */
public class ObjectsRenderer {
  private final IGraphicsDocument document;
  private final IGraphicsSelectionModel selectionModel;
  private final DisplayAreaProvider displayAreaProvider;
  /**
   * When true, selected objects are also drawn at their original display area with the
   * old-position graphics.
   */
  private final boolean renderOldPositionGraphicsEnabled;

  public ObjectsRenderer(IGraphicsDocument document, IGraphicsSelectionModel selectionModel, boolean renderOldPositionGraphicsEnabled) {
    Ensure.ensureArgumentNotNull(document);
    Ensure.ensureArgumentNotNull(selectionModel);
    this.document = document;
    this.selectionModel = selectionModel;
    this.renderOldPositionGraphicsEnabled = renderOldPositionGraphicsEnabled;
    // Builds its own provider from the document instead of receiving one.
    this.displayAreaProvider = new DisplayAreaProvider(document);
  }

  /**
   * The three graphics share one target; which one an object is drawn with is decided per object
   * below.
   */
  public final void render(final IPhysicalGraphics physicalGraphics, final IPhysicalGraphics oldPositionGraphics, final IPhysicalGraphics illegalGraphics) {
    document.forEachGraphicsObject(new Closure<IGraphicsObject>() {
      @Override
      public void execute(IGraphicsObject each) {
        // A null entry means the object is not selected.
        IGraphicsObjectSelection selection = selectionModel.getSelection(each);
        if (selection != null) {
          renderSelected(selection, physicalGraphics, oldPositionGraphics, illegalGraphics);
        }
        else {
          renderUnselected(each, physicalGraphics);
        }
      }
    });
    // Each selection entry that has an edit display area is drawn once more on top, with the
    // illegal graphics when the provider marks that area illegal; entries without one are skipped.
    if (selectionModel.getDragMode() == DragMode.FROM_OUTSIDE) {
      IGraphicsObjectSelection[] currentSelection = selectionModel.getSelection();
      for (int index = 0; index < currentSelection.length; index++) {
        PhysicalArea editDisplayArea = currentSelection[index].getEditDisplayArea();
        if (editDisplayArea != null) {
          IPhysicalGraphics graphics = displayAreaProvider.isIllegalArea(editDisplayArea) ? illegalGraphics : physicalGraphics;
          IGraphicsObject selectedObject = currentSelection[index].getGraphicsObject();
          selectedObject.getRenderStrategy().render(selectedObject, editDisplayArea, graphics);
        }
      }
    }
  }

  private final void renderUnselected(IGraphicsObject object, IPhysicalGraphics physicalGraphics) {
    // Unselected objects are drawn at the area the provider computes, not at an edit area.
    PhysicalArea objectArea = displayAreaProvider.getDisplayArea(object);
    IGraphicsObjectRenderStrategy renderer = object.getRenderStrategy();
    renderer.render(object, objectArea, physicalGraphics);
  }

  private final void renderSelected(
      IGraphicsObjectSelection selection,
      IPhysicalGraphics physicalGraphics,
      IPhysicalGraphics oldPositionGraphics,
      IPhysicalGraphics illegalGraphics) {
    PhysicalArea originalDisplayArea = selection.getOriginalDisplayArea();
    IGraphicsObject object = selection.getGraphicsObject();
    IGraphicsObjectRenderStrategy renderer = object.getRenderStrategy();
    // The old-position copy is drawn first, so the edited copy lands on top of it.
    if (renderOldPositionGraphicsEnabled) {
      renderer.render(object, originalDisplayArea, oldPositionGraphics);
    }
    PhysicalArea editDisplayArea = selection.getEditDisplayArea();
    // Without an edit display area, only the old-position copy, if enabled, is drawn.
    if (editDisplayArea == null) {
      return;
    }
    // Illegal styling applies only when the edit area does not meet the original area. An edit
    // area that still meets its original position is drawn normally even if the provider calls it
    // illegal.
    if (!editDisplayArea.meets(originalDisplayArea) && displayAreaProvider.isIllegalArea(editDisplayArea)) {
      renderer.render(object, editDisplayArea, illegalGraphics);
    }
    else {
      renderer.render(object, editDisplayArea, physicalGraphics);
    }
  }
}
