/*
 * Applies mouse-driven edits to the current selection: permission checks, per-object edit
 * wrappers, cursor choice and writing new areas back. Screen dots become physical values through
 * the resolution model. Moved areas are snapped to the grid and adjusted by the provider, and only
 * accepted areas are converted to document areas and set. Writes happen only in the INSIDE or
 * FROM_OUTSIDE drag modes.
 */
package de.gallanix.smartgraphics.view.edit;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.tools.ArrayUtilities;
import de.gallanix.smartgraphics.handle.EditHandleType;
import de.gallanix.smartgraphics.handle.EditingHandleBox;
import de.gallanix.smartgraphics.model.DragMode;
import de.gallanix.smartgraphics.model.IEditController;
import de.gallanix.smartgraphics.model.IGraphicsSelectionModel;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;
import de.gallanix.smartgraphics.view.IDisplayAreaProvider;
import de.gallanix.smartgraphics.view.ISnappingGrid;
import de.gallanix.smartgraphics.view.snap.util.SnappingGridUtilities;

import java.awt.Point;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.geometry.SmartRectangle;
import net.gallanix.commons.swing.mousecursor.CursorId;

import org.apache.commons.collections.Transformer;

public class EditBoundsHandler implements IEditBoundsHandler {

  private final IntModel resolutionModel;
  private final IGraphicsSelectionModel selectionModel;
  private final IDisplayAreaProvider displayAreaProvider;
  private final ISnappingGrid snappingGrid;

  public EditBoundsHandler(
      IDisplayAreaProvider displayAreaProvider,
      IGraphicsSelectionModel selectionModel,
      IntModel resolutionModel,
      ISnappingGrid snappingGrid) {
    this.displayAreaProvider = displayAreaProvider;
    this.selectionModel = selectionModel;
    this.resolutionModel = resolutionModel;
    this.snappingGrid = snappingGrid;
  }

  @Override
  public boolean isResizeAllowed() {
    // Exactly one selected object is required; none or several give false.
    return selectionModel.getSelection().length == 1;
  }

  @Override
  public boolean isTranslationAllowed() {
    return selectionModel.hasSelection();
  }

  @Override
  public IEditBoundObject[] createEditObjects() {
    IGraphicsObjectSelection[] selection = selectionModel.getSelection();
    // Fresh wrappers on every call, one per selection and in the same order.
    return ArrayUtilities.transform(selection, IEditBoundObject.class, new Transformer() {
      @Override
      public Object transform(Object input) {
        return createEditObject((IGraphicsObjectSelection) input);
      }
    });
  }

  private IEditBoundObject createEditObject(IGraphicsObjectSelection selection) {
    return new EditBoundObject(selection, displayAreaProvider, resolutionModel);
  }

  @Override
  public boolean setResizedBounds(PhysicalArea bounds) {
    // In other drag modes nothing changes and false is returned; only the first selected object
    // gets the bounds, matching the single-object rule of isResizeAllowed.
    if (selectionModel.getDragMode() == DragMode.INSIDE
        || selectionModel.getDragMode() == DragMode.FROM_OUTSIDE) {
      return moveTo(selectionModel.getSelection()[0], bounds);
    }
    return false;
  }

  private boolean moveTo(IGraphicsObjectSelection selection, PhysicalArea displayArea) {
    // The area is adjusted by moveToFit before the check, and the adjusted area is what gets
    // stored; if it is still illegal, the object keeps its area and false is returned.
    displayArea = displayAreaProvider.moveToFit(displayArea);
    if (displayAreaProvider.isIllegalArea(displayArea)) {
      return false;
    }
    IGraphicsObject graphicsObject = selection.getGraphicsObject();
    PhysicalArea newArea = displayAreaProvider.getDocumentArea(graphicsObject, displayArea);
    selection.getGraphicsObject().setArea(newArea);
    return true;
  }

  /**
   * Same adjustment and check as moveTo without touching the object, so every object can be tested
   * before any moves.
   */
  private boolean isLegalMove(PhysicalArea displayArea) {
    displayArea = displayAreaProvider.moveToFit(displayArea);
    return !displayAreaProvider.isIllegalArea(displayArea);
  }

  @Override
  public boolean translateSelection(Point translation) {
    Ensure.ensureTrue("Translation not allowed.", isTranslationAllowed()); //$NON-NLS-1$
    if (selectionModel.getDragMode() == DragMode.INSIDE
        || selectionModel.getDragMode() == DragMode.FROM_OUTSIDE) {
      // The pixel offset becomes a physical offset and is applied to each selection's stored
      // original display area, not its current area.
      PhysicalPosition physicalTranslation =
          new PhysicalPosition(translation, resolutionModel.getValue());
      IGraphicsObjectSelection[] selection = selectionModel.getSelection();
      PhysicalArea[] displayAreas = new PhysicalArea[selection.length];
      for (int index = 0; index < selection.length; index++) {
        PhysicalArea originalDisplayArea = selection[index].getOriginalDisplayArea();
        PhysicalArea displayArea =
            SnappingGridUtilities.translate(originalDisplayArea, physicalTranslation, snappingGrid);
        // Checking stops at the first illegal object; no object is moved until all are checked.
        if (!isLegalMove(displayArea)) {
          return false;
        }
        displayAreas[index] = displayArea;
      }
      // Reached only after every area passed, so the selection moves as a whole or not at all.
      for (int index = 0; index < selection.length; index++) {
        moveTo(selection[index], displayAreas[index]);
      }
      return true;
    }
    return false;
  }

  @Override
  public void setEditController(IEditController editController) {
    selectionModel.setEditController(editController);
  }

  @Override
  public void editCanceled() {
    selectionModel.reset();
  }

  @Override
  public void editStarted(EditHandleType currentHandleType, Point point) {
    if (currentHandleType == EditHandleType.INSIDE) {
      // Records the offset in dots from the selection's overall position to the mouse; position
      // (100,40) and point (130,55) give (30,15), then converted to physical units.
      Point vector = selectionModel.getOverallDocumentArea().getPosition().getInDots(resolutionModel.getValue())
          .getVectorTo(point);
      selectionModel.startDrag(new PhysicalPosition(vector, resolutionModel.getValue()));
    }
  }

  @Override
  public CursorId getCursorId(Point position) {
    IEditBoundObject[] editObjects = createEditObjects();
    for (int index = 0; index < editObjects.length; index++) {
      SmartRectangle selectionBox = editObjects[index].getInitialBounds();
      ResizeType resizeType = editObjects[index].getResizeType();
      EditHandleType handleType =
          EditingHandleBox.getHandleType(resizeType.getSupportedHandles(), position, selectionBox);
      // The first hit in selection order wins. An inside hit counts for any selection size, while
      // a resize handle counts only for a single object whose resize type supports it.
      if (handleType == EditHandleType.INSIDE
          || (resizeType.supports(handleType) && editObjects.length == 1)) {
        return handleType.getMouseCursor();
      }
    }
    return CursorId.DEFAULT;
  }

  @Override
  public SmartRectangle getInitialBoundsUnion(IEditBoundObject[] editObjects) {
    // Needs at least one edit object, since an empty array fails at index 0.
    SmartRectangle union = editObjects[0].getInitialBounds();
    for (int index = 1; index < editObjects.length; index++) {
      union = union.createSmartUnion(editObjects[index].getInitialBounds());
    }
    return union;
  }

}
