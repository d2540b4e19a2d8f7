/*
 * Tracks one pointer-driven edit of the selected objects' bounds. editStarted, or startMove for a
 * drag begun elsewhere, records the edit objects, start point, handle type and the union of their
 * initial bounds. editContinued recomputes each object's displayed area from the start-to-current
 * offset. editStopped or tryDrop commits a resize or translation through the bounds handler, and
 * editCanceled then clears the state. A null currentHandleType means no edit is active, and the
 * continue, stop and drop paths check it first.
 */
package de.gallanix.smartgraphics.view.event;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.handle.EditHandleMovementCalculator;
import de.gallanix.smartgraphics.handle.EditHandleType;
import de.gallanix.smartgraphics.handle.EditingHandleBox;
import de.gallanix.smartgraphics.model.IEditController;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;
import de.gallanix.smartgraphics.view.ISnappingGrid;
import de.gallanix.smartgraphics.view.edit.IEditBoundObject;
import de.gallanix.smartgraphics.view.edit.IEditBoundsHandler;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;

import java.awt.Point;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.swing.geometry.SmartDimension;
import net.gallanix.commons.swing.geometry.SmartPoint;
import net.gallanix.commons.swing.geometry.SmartRectangle;
import net.gallanix.commons.swing.mousecursor.CursorId;

public class EditBoundsListener implements IEditBoundsListener, IEditController {

  /**
   * Null while no edit is active; INSIDE marks a translation, and a type whose isResize is true
   * marks a resize.
   */
  private EditHandleType currentHandleType;
  private final IEditBoundsHandler editBoundsHandler;
  private final IDocumentContainer container;
  /**
   * Edit objects captured at the start; only the first is used when a resize is committed.
   */
  private IEditBoundObject[] editObjects;
  /**
   * Screen point the edit began at; every offset is measured from it, and startMove stores the
   * drag offset here.
   */
  private Point startPoint;
  private final IntModel resolutionModel;
  /**
   * Union of the edit objects' initial bounds; only used to keep moves inside the display limits.
   */
  private SmartRectangle unionBoundsRectangle;
  private final ISnappingGrid snappingGrid;

  public EditBoundsListener(
      IEditBoundsHandler editBoundsHandler,
      IDocumentContainer container,
      ISnappingGrid snappingGrid,
      IntModel resolutionModel) {
    this.editBoundsHandler = editBoundsHandler;
    this.container = container;
    this.snappingGrid = snappingGrid;
    this.resolutionModel = resolutionModel;
    // Registers itself with the handler so the handler can call back into this controller.
    editBoundsHandler.setEditController(this);
  }

  /**
   * Unlike updateDisplayArea, starts from the object's initial display area and converts both
   * points with this listener's resolution model instead of the object's.
   */
  private PhysicalArea calculateNewDisplayRectangle(IEditBoundObject editObject, Point point) {
    ResizeType resizeType = editObject.getResizeType();
    EditHandleMovementCalculator calculator = new EditHandleMovementCalculator(
        resizeType,
        currentHandleType,
        snappingGrid);
    return calculator.calculateNewBounds(
        editObject.getInitialDisplayArea(),
        container.getDocumentLimits(),
        new PhysicalPosition(startPoint, resolutionModel.getValue()),
        new PhysicalPosition(point, resolutionModel.getValue()));
  }

  @Override
  public void editCanceled(IGraphicsEditorContext editorContext) {
    // Resets every edit field so later continue, stop and drop calls see no active edit; also the
    // last step of editStopped and tryDrop.
    currentHandleType = null;
    editObjects = null;
    startPoint = null;
    editBoundsHandler.editCanceled();
    unionBoundsRectangle = null;
    editorContext.getCurrentMouseCursorModel().setValue(CursorId.DEFAULT);
  }

  @Override
  public void editContinued(Point point) {
    // Ignores drags when editStarted returned early because no edit was allowed.
    if (currentHandleType == null) {
      return;
    }
    // Shifts the caller's Point in place for moves, so every object gets the same clamped offset.
    adjustTranslationPoint(point);
    for (int index = 0; index < editObjects.length; index++) {
      updateDisplayArea(point, editObjects[index]);
    }
  }

  private void updateDisplayArea(Point point, IEditBoundObject object) {
    ResizeType resizeType = object.getResizeType();
    EditHandleMovementCalculator calculator = new EditHandleMovementCalculator(
        resizeType,
        currentHandleType,
        snappingGrid);
    // Positions are converted with each object's own resolution value, so objects with different
    // resolutions get matching physical offsets.
    PhysicalArea newDisplayRectangle = calculator.calculateNewBounds(
        new PhysicalArea(object.getInitialBounds(), object.getResolutionModel().getValue()),
        container.getDocumentLimits(),
        new PhysicalPosition(startPoint, object.getResolutionModel().getValue()),
        new PhysicalPosition(point, object.getResolutionModel().getValue()));
    object.updateEditDisplayArea(newDisplayRectangle);

  }

  private void adjustTranslationPoint(Point point) {
    // Only translations are clamped here; resize bounds come from the calculator.
    if (currentHandleType != EditHandleType.INSIDE) {
      return;
    }
    // Works on a copy so the stored union stays at its initial position.
    SmartRectangle helpRect = new SmartRectangle(unionBoundsRectangle);
    helpRect.translate(point.x - startPoint.x, point.y - startPoint.y);
    SmartPoint pointTranslation = getFitToDocumentTranslation(helpRect);
    point.translate(pointTranslation.x, pointTranslation.y);
  }

  /**
   * Returns the shift that brings the rectangle back inside 0..limits on each axis, e.g. width
   * limit 500 and x 450 with width 100 gives maxX 550 and shift -50, x -20 gives +20, fully inside
   * gives 0; a negative origin is checked first, so it wins over the far edge.
   */
  private SmartPoint getFitToDocumentTranslation(SmartRectangle smartRect) {
    SmartDimension limits = container.getDisplayLimits();
    int x = smartRect.x < 0 ? -smartRect.x : Math.min(limits.width - (int) smartRect.getMaxX(), 0);
    int y = smartRect.y < 0 ? -smartRect.y : Math.min(limits.height - (int) smartRect.getMaxY(), 0);
    return new SmartPoint(x, y);
  }

  @Override
  public void editStarted(Point point) {
    // With neither resize nor translation allowed no state is set, so the following edit calls do
    // nothing.
    if (!isEditAllowed()) {
      return;
    }
    editObjects = editBoundsHandler.createEditObjects();
    // Zero or several objects can only be moved together; a single object gets the handle under
    // the point, chosen from its resize type's supported handles.
    if (editObjects.length != 1) {
      currentHandleType = EditHandleType.INSIDE;
    } else {
      IEditBoundObject singleObject = editObjects[0];
      currentHandleType = EditingHandleBox
          .getHandleType(
              singleObject.getResizeType().getSupportedHandles(),
              point,
              singleObject.getInitialBounds());
    }
    unionBoundsRectangle = editBoundsHandler.getInitialBoundsUnion(editObjects);
    editBoundsHandler.editStarted(currentHandleType, point);
    startPoint = point;
  }

  @Override
  public void editStopped(IGraphicsEditorContext editorContext, Point point) {
    if (currentHandleType == null) {
      return;
    }
    // A resize handle is only chosen for a single edit object, so the first one is the only one.
    if (currentHandleType.isResize()) {
      editBoundsHandler.setResizedBounds(calculateNewDisplayRectangle(editObjects[0], point));
    } else {
      adjustTranslationPoint(point);
      // Uses the clamped point, so the committed move matches what editContinued displayed.
      Point translation = new Point(point.x - startPoint.x, point.y - startPoint.y);
      editBoundsHandler.translateSelection(translation);
    }
    editCanceled(editorContext);
  }

  @Override
  public EditHandleType getEditHandleType() {
    return currentHandleType;
  }

  private boolean isEditAllowed() {
    return editBoundsHandler.isResizeAllowed() || editBoundsHandler.isTranslationAllowed();
  }

  @Override
  public boolean isEditHandle(
      Point point,
      SmartRectangle displayRectangle,
      EditHandleType[] supportedHandles) {
   // True only when the point lies on a resize handle; INSIDE counts as false.
   return EditingHandleBox.getHandleType(
       supportedHandles,
       point,
       displayRectangle).isResize();
  }

  @Override
  public void startMove(
      IEditBoundObject[] newEditObjects, Point dragOffset, Point currentPosition) {
    editObjects = newEditObjects;
    // The drag offset acts as the start point, so the translation is the drop point minus this
    // offset.
    startPoint = dragOffset;
    currentHandleType = EditHandleType.INSIDE;
    unionBoundsRectangle = editBoundsHandler.getInitialBoundsUnion(newEditObjects);
  }

  @Override
  public boolean tryDrop(IGraphicsEditorContext editorContext, Point point) {
    // A drop without an active move is invalid; otherwise the handler's translation result
    // decides, and the point is not clamped here.
    boolean dropValid = currentHandleType == null
        ? false
        : editBoundsHandler.translateSelection(
            new Point(point.x - startPoint.x, point.y - startPoint.y));
    if (dropValid) {
      // Only a successful translation is added to the document.
      container.addSelectionToDocument();
    }
    editCanceled(editorContext);
    return dropValid;
  }

  @Override
  public void updateMouseCursor(IGraphicsEditorContext editorContext, Point position) {
    if (!isEditAllowed()) {
      editorContext.getCurrentMouseCursorModel().setValue(CursorId.DEFAULT);
      return;
    }
    CursorId cursorId = editBoundsHandler.getCursorId(position);
    editorContext.getCurrentMouseCursorModel().setValue(cursorId);
  }
}
