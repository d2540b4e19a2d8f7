/*
 * Maps point-based selection requests onto the selection model, using the editor context's object
 * finder to find the object under the point. Each selection change is skipped when the point lies
 * on an edit handle of the current selection, so pressing a handle leaves the selection unchanged.
 * It also opens the context menu for the current selection and sets the tooltip text from the
 * object under the pointer.
 */
package de.gallanix.smartgraphics.view.event;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.smartgraphics.model.IGraphicsSelectionModel;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;

import java.awt.Point;

import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;

public class SelectionInputListener implements ISelectionInputListener {

  private final IGraphicsSelectionModel selectionModel;
  private final IContextMenuWorker contextMenuWorker;
  private final JComponent toolTipComponent;

  public SelectionInputListener(
      IGraphicsSelectionModel selectionModel,
      IContextMenuWorker worker,
      JComponent toolTipComponent) {
    Ensure.ensureArgumentNotNull(selectionModel);
    this.contextMenuWorker = worker;
    this.selectionModel = selectionModel;
    this.toolTipComponent = toolTipComponent;
  }

  @Override
  public void toggleSelectedPoint(IGraphicsEditorContext editorContext, Point point) {
    if (selectionModel.isSelectionEditHandleAt(point)) {
      return;
    }
    selectionModel.toggleSelection(
        editorContext.getGraphicsObjectFinder().getObjectAt(point));
  }

  @Override
  public void ensureSelectedPoint(IGraphicsEditorContext editorContext, Point point) {
    if (selectionModel.isSelectionEditHandleAt(point)) {
      return;
    }
    IGraphicsObject graphicsObject = editorContext.getGraphicsObjectFinder().getObjectAt(point);
    IGraphicsObjectSelection objectSelection = selectionModel.getSelection(graphicsObject);
    // An already selected object keeps the whole existing selection; otherwise the selection is
    // replaced by this object.
    if (objectSelection != null) {
      return;
    }
    selectionModel.setSelection(graphicsObject);
  }

  @Override
  public void setSelectedPoint(IGraphicsEditorContext editorContext, Point point) {
    if (selectionModel.isSelectionEditHandleAt(point)) {
      return;
    }
    selectionModel.setSelection(editorContext.getGraphicsObjectFinder().getObjectAt(point));
  }

  @Override
  public void showContextMenu(
          IGraphicsEditorContext editorContext,
          Point menuPosition,
          Point objectPosition) {
    // Selects the object under the pointer first when it is not yet selected, so the menu acts on
    // it; the object position is passed on in document coordinates.
    ensureSelectedPoint(editorContext, objectPosition);
    PhysicalPosition documentPosition = editorContext.getGraphicsObjectFinder().physicalPosition(objectPosition);
    contextMenuWorker.showContextMenu(getSelectedObjects(), menuPosition, documentPosition);
  }

  private IGraphicsObject[] getSelectedObjects() {
    IGraphicsObjectSelection[] selection = selectionModel.getSelection();
    // The array follows the order of the model's selection entries.
    IGraphicsObject[] selectionObjects = new IGraphicsObject[selection.length];
    for (int index = 0; index < selectionObjects.length; index++) {
      selectionObjects[index] = selection[index].getGraphicsObject();
    }
    return selectionObjects;
  }

  @Override
  public void showToolTip(IGraphicsEditorContext editorContext, Point point) {
    IGraphicsObject object = editorContext.getGraphicsObjectFinder().getObjectAt(point);
    // A null text when nothing is under the point removes the tooltip from the component.
    toolTipComponent.setToolTipText(object == null ? null : object.getToolTipDescription());

  }
}
