/*
 * Selection and drag state of one graphics editor: the selected objects as wrappers, the drag mode
 * and offset, handle hit tests, and the combined areas of the selection. Pointer editing is handed
 * to an IEditController set through setEditController.
 */
package de.gallanix.smartgraphics.model;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.handle.EditHandleType;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;

import java.awt.Point;

public interface IGraphicsSelectionModel {

  public void setSelection(IGraphicsObject graphicsObject);

  public void toggleSelection(IGraphicsObject graphicsObject);

  public IGraphicsObjectSelection[] getSelection();

  public boolean hasSelection();

  public boolean isDragging();

  public void startDrag(PhysicalPosition offset);

  public void stopDrag();

  public void setDragMode(DragMode dragMode);

  public DragMode getDragMode();

  public void clearSelection();

  public PhysicalPosition getDragOffset();

  /**
   * Copies another model's selection into this empty one for a drag between editors and starts a
   * move through the edit controller.
   */
  public void adoptSelection(IGraphicsSelectionModel originalSelectionModel, Point currentPosition);

  public void setEditController(IEditController editController);

  public void reset();

  public void continueDrag(Point point);

  public boolean tryDrop(IGraphicsEditorContext editorContext, Point point);

  /**
   * Answered by the edit controller.
   */
  public EditHandleType getEditHandleType();

  public IGraphicsObjectSelection getSelection(IGraphicsObject graphicsObject);

  public boolean isSelectionEditHandleAt(Point location);

  public void resetEditDisplayAreas();

  public PhysicalArea getOverallEditDisplayArea();

  public PhysicalArea getOverallDocumentArea();

}
