/*
 * Lets the user drag a selection from one registered GraphicsEditor into another. addEditor hooks
 * mouse listeners onto each editor. A press clears the selections of all other editors. A drag
 * goes to dragged, which tracks the editor under the pointer in draggedToEditor and has its
 * selection model adopt and follow the dragged selection. A release either drops into that target
 * and deletes the selection from the source, or scrolls the source back to its selection. Points
 * travel from source-editor coordinates to screen coordinates and then into the target editor's
 * transformed coordinates, and each translation mutates the Point in place.
 */
package de.gallanix.smartgraphics.dnd;

import de.gallanix.smartgraphics.handle.EditHandleType;
import de.gallanix.smartgraphics.model.DragMode;
import de.gallanix.smartgraphics.model.IGraphicsSelectionModel;
import de.gallanix.smartgraphics.view.GraphicsEditor;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Collection;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.CollectionUtilities;
import net.gallanix.commons.core.util.IClosure;
import net.gallanix.commons.swing.geometry.SmartRectangle;

public class DragAndDropControl {

  private final Collection<GraphicsEditor> editors = new ArrayList<GraphicsEditor>();
  /**
   * Shared between drag and release events, this holds the editor the selection was last dragged
   * over. It is null while the drag stays inside the source editor and after every release that
   * had a target.
   */
  private GraphicsEditor draggedToEditor;

  public void addEditor(GraphicsEditor editor) {
    editors.add(editor);

    editor.addMouseMotionListener(new MouseMotionAdapter() {
      @Override
      public void mouseDragged(MouseEvent e) {
        // MouseEvent.getPoint returns a new Point, so dragged may translate it in place without
        // affecting the event.
        dragged(e.getPoint(), (GraphicsEditor) e.getSource());
      }
    });

    editor.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseReleased(MouseEvent e) {
        GraphicsEditor originalEditor = (GraphicsEditor) e.getSource();
        if (draggedToEditor != null) {
          // The event point is copied because both translation helpers overwrite the Point they
          // receive.
          Point pointInEditor = new Point(e.getPoint());
          translateFromEditorToScreen(pointInEditor, originalEditor);
          translateFromScreenToDraggedToEditor(pointInEditor);

          IGraphicsEditorContext draggedToEditorContext = draggedToEditor.getEditorContext();
          // On a rejected drop, the target discards its adopted selection and the source keeps its
          // selection and scrolls back to it.
          if (!draggedToEditor.getSelectionModel().tryDrop(draggedToEditorContext, pointInEditor)) {
            draggedToEditor.getSelectionModel().clearSelection();
            draggedToEditor = null;
            originalEditor.scrollToSelection();
            return;
          }
          // A successful drop removes the selection from the source document, so the objects are
          // moved rather than copied.
          originalEditor.deleteSelectionFromDocument();
          draggedToEditor = null;
        }
        else {
          originalEditor.scrollToSelection();
        }
      }

      @Override
      public void mousePressed(MouseEvent e) {
        CollectionUtilities.forAllDo(editors, new IClosure<GraphicsEditor>() {
          @Override
          public void execute(GraphicsEditor input) {
            // The pressed editor keeps its selection so that a press there can start a drag.
            if (input != e.getSource()) {
              input.getSelectionModel().clearSelection();
            }
          }
        });
      }
    });
  }

  public void dragged(final Point point, final GraphicsEditor originalEditor) {
    IGraphicsSelectionModel originalSelectionModel = originalEditor.getSelectionModel();
    // Only a drag that grabbed the inside of a selection (a move) can leave the editor; drags on
    // resize handles are ignored here.
    if (originalSelectionModel.getEditHandleType() != EditHandleType.INSIDE) {
      return;
    }
    // A point still within the source editor's own bounds, which start at (0, 0), counts as a
    // local move, and any target that had adopted the selection gives it up.
    if (new SmartRectangle(new Point(0, 0), originalEditor.getSize()).contains(point)) {
      if (draggedToEditor != null) {
        draggedToEditor.getSelectionModel().clearSelection();
        draggedToEditor = null;
      }
      originalSelectionModel.setDragMode(DragMode.INSIDE);
      return;
    }

    originalSelectionModel.setDragMode(DragMode.TO_OUTSIDE);
    // From here on, the caller's point is mutated into screen coordinates so every editor can be
    // hit-tested.
    translateFromEditorToScreen(point, originalEditor);
    GraphicsEditor editorAtScreenLocation = getEditorAtScreenLocation(point);
    // When the drag leaves the previous target for another editor or for no editor, the old
    // target's adopted selection is cleared.
    if (draggedToEditor != editorAtScreenLocation && draggedToEditor != null) {
      draggedToEditor.getSelectionModel().clearSelection();
    }
    // If the target is unchanged, the drag continues in it. If the target is null or disabled, the
    // event does nothing.
    if (draggedToEditor == editorAtScreenLocation) {
      if (isDraggedToEditorInactive()) {
        return;
      }
      translateFromScreenToDraggedToEditor(point);
      draggedToEditor.getSelectionModel().continueDrag(point);
      return;
    }

    // The new target is recorded even when it is null or disabled, so the next event compares
    // against it and does not adopt again.
    draggedToEditor = editorAtScreenLocation;
    if (isDraggedToEditorInactive()) {
      return;
    }
    translateFromScreenToDraggedToEditor(point);

    IGraphicsSelectionModel draggedToSelectionModel = draggedToEditor.getSelectionModel();
    // Entering a new enabled target makes its selection model take over the source selection at
    // the translated point.
    draggedToSelectionModel.adoptSelection(originalSelectionModel, point);
  }

  private void translateFromEditorToScreen(Point point, GraphicsEditor editor) {
    Point editorLocationOnScreen = editor.getLocationOnScreen();
    point.translate(editorLocationOnScreen.x, editorLocationOnScreen.y);
  }

  private void translateFromScreenToDraggedToEditor(Point point) {
    // This step converts screen coordinates to the target component's coordinates and then passes
    // them through its coordinate transformer. Example: screen point (110, 70) with the target at
    // screen (80, 60) becomes (30, 10) before the transform.
    point.translate(-draggedToEditor.getLocationOnScreen().x, -draggedToEditor.getLocationOnScreen().y);
    Point transformedPoint = draggedToEditor.getCoordinateTransformer().transformedPoint(point);
    point.setLocation(transformedPoint.x, transformedPoint.y);
  }

  private boolean isDraggedToEditorInactive() {
    return draggedToEditor == null || !draggedToEditor.isEnabled();
  }

  private GraphicsEditor getEditorAtScreenLocation(final Point point) {
    return CollectionUtilities.getFirst(editors, new IPredicate<GraphicsEditor>() {
      @Override
      public boolean evaluate(GraphicsEditor editor) {
        // The test uses each editor's on-screen rectangle. Editors are checked in registration
        // order, and the first one containing the point is taken.
        return new SmartRectangle(editor.getLocationOnScreen(), editor.getSize()).contains(point);
      }
    });
  }
}
