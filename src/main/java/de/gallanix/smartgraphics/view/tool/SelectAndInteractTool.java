/*
 * Turns mouse input into notifications for two listener lists. Edit-bounds listeners get edit
 * start, continue, stop and cancel, plus cursor updates. Selection-input listeners get selection
 * changes, context-menu requests and tooltips. A press runs the selection step before editStarted
 * and then updates the cursor. Drag and release continue and stop the edit, and leaving the
 * component starts a drag export. Registration and every fire method synchronize on the tool, so
 * adding or removing a listener waits for any notification in progress.
 */
package de.gallanix.smartgraphics.view.tool;

import de.gallanix.smartgraphics.view.event.IEditBoundsListener;
import de.gallanix.smartgraphics.view.event.ISelectionInputListener;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.IClosure;

public class SelectAndInteractTool extends AbstractGraphicsEditorTool {

  /**
   * Receives the edit lifecycle events and, through fireUpdateMouseCursorEvent, the cursor updates
   * after moves and presses.
   */
  private final ListenerList<IEditBoundsListener> boundariesEditListeners =
      new ListenerList<IEditBoundsListener>();
  /**
   * Receives selection, context-menu and tooltip requests; no edit lifecycle event goes here.
   */
  private final ListenerList<ISelectionInputListener> selectionInputListener =
      new ListenerList<ISelectionInputListener>();

  public synchronized void addListener(IEditBoundsListener listener) {
    boundariesEditListeners.add(listener);
  }

  public synchronized void addListener(ISelectionInputListener listener) {
    selectionInputListener.add((listener));
  }

  public synchronized void removeListener(IEditBoundsListener listener) {
    boundariesEditListeners.remove(listener);
  }

  public synchronized void removeListener(ISelectionInputListener listener) {
    selectionInputListener.remove(listener);
  }

  @Override
  public void editCanceled(final IGraphicsEditorContext editorContext) {
    fireEditCanceledEvent(editorContext);
  }

  @Override
  public void mouseDragged(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {
    // Each drag step forwards only the transformed point; the context is not passed on.
    fireEditContinuedEvent(event.getTransformedPoint());
  }

  @Override
  public void mouseExited(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {
    // Leaving the component starts a Swing drag export with MOVE, but only when the component has
    // a TransferHandler installed.
    JComponent component = event.getComponent();
    TransferHandler transferHandler = component.getTransferHandler();
    if (transferHandler == null) {
      return;
    }
    transferHandler.exportAsDrag(component, event.getMouseEvent(), TransferHandler.MOVE);
  }

  @Override
  public void mouseMoved(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {
    fireToolTipChangedEvent(editorContext, event.getTransformedPoint());
    // The tooltip is notified before the cursor update, and both use the same transformed point.
    fireUpdateMouseCursorEvent(editorContext, event.getTransformedPoint());
  }

  @Override
  public void mousePressed(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {
    // A right press opens the context menu and starts no edit; any other press changes the
    // selection and starts an edit.
    if (!event.isRightMouseButton()) {
      leftMouseButtonPressed(editorContext, event);
    } else {
      // The context menu gets the untransformed component point alongside the transformed one.
      fireShowContextMenuEvent(editorContext, event.getAwtPoint(), event.getTransformedPoint());
    }
    // Runs after either branch, so the cursor always reflects the state left by the press.
    fireUpdateMouseCursorEvent(editorContext, event.getTransformedPoint());
  }

  private void leftMouseButtonPressed(
      IGraphicsEditorContext editorContext, GraphicsEditorMouseEvent event) {
    // With Control the point's selection is toggled; without it, the point is made selected
    // through ensureSelectedPoint.
    if (event.isControlDown()) {
      fireToggleSelectedPointEvent(editorContext, event.getTransformedPoint());
    } else {
      fireEnsureSelectedPointEvent(editorContext, event.getTransformedPoint());
    }
    // Fired after the selection listeners have run, so edit listeners start from the updated
    // selection.
    fireEditStartedEvent(event.getTransformedPoint());
  }

  @Override
  public void mouseClicked(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {
    // Control and right clicks are left to the press handling, so only plain clicks set the
    // selection here.
    if (event.isControlDown() || event.isRightMouseButton()) {
      return;
    }
    fireSetSelectedPointEvent(editorContext, event.getTransformedPoint());
  }

  @Override
  public void mouseReleased(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {
    // Every release stops the edit, including after a right press where no edit was started.
    fireEditStoppedEvent(editorContext, event.getTransformedPoint());
  }

  /**
   * Each fire method runs the given closure through forAllDo on one list while holding the tool's
   * monitor, so changes to that list wait until the loop ends.
   */
  private synchronized void fireEditCanceledEvent(final IGraphicsEditorContext editorContext) {
    boundariesEditListeners.forAllDo(
        new IClosure<IEditBoundsListener>() {
          @Override
          public void execute(IEditBoundsListener each) {
            each.editCanceled(editorContext);
          }
        });
  }

  private synchronized void fireEditContinuedEvent(final Point transformedPoint) {
    boundariesEditListeners.forAllDo(
        new IClosure<IEditBoundsListener>() {
          @Override
          public void execute(IEditBoundsListener each) {
            each.editContinued(transformedPoint);
          }
        });
  }

  private synchronized void fireEditStartedEvent(final Point transformedPoint) {
    boundariesEditListeners.forAllDo(
        new IClosure<IEditBoundsListener>() {
          @Override
          public void execute(IEditBoundsListener each) {
            each.editStarted(transformedPoint);
          }
        });
  }

  private synchronized void fireEditStoppedEvent(
      final IGraphicsEditorContext editorContext, final Point transformedPoint) {
    boundariesEditListeners.forAllDo(
        new IClosure<IEditBoundsListener>() {
          @Override
          public void execute(IEditBoundsListener each) {
            each.editStopped(editorContext, transformedPoint);
          }
        });
  }

  private synchronized void fireEnsureSelectedPointEvent(
      final IGraphicsEditorContext editorContext, final Point transformedPoint) {
    selectionInputListener.forAllDo(
        new IClosure<ISelectionInputListener>() {
          @Override
          public void execute(ISelectionInputListener each) {
            each.ensureSelectedPoint(editorContext, transformedPoint);
          }
        });
  }

  private synchronized void fireSetSelectedPointEvent(
      final IGraphicsEditorContext editorContext, final Point transformedPoint) {
    selectionInputListener.forAllDo(
        new IClosure<ISelectionInputListener>() {
          @Override
          public void execute(ISelectionInputListener each) {
            each.setSelectedPoint(editorContext, transformedPoint);
          }
        });
  }

  private synchronized void fireToggleSelectedPointEvent(
      final IGraphicsEditorContext editorContext, final Point transformedPoint) {
    selectionInputListener.forAllDo(
        new IClosure<ISelectionInputListener>() {
          @Override
          public void execute(ISelectionInputListener each) {
            each.toggleSelectedPoint(editorContext, transformedPoint);
          }
        });
  }

  /**
   * Both points are captured as final so the anonymous closure can hand them to each listener.
   */
  private synchronized void fireShowContextMenuEvent(
      final IGraphicsEditorContext editorContext, final Point awtPoint, final Point transformedPoint) {
    selectionInputListener.forAllDo(
        new IClosure<ISelectionInputListener>() {
          @Override
          public void execute(ISelectionInputListener each) {
            each.showContextMenu(editorContext, awtPoint, transformedPoint);
          }
        });
  }

  private synchronized void fireToolTipChangedEvent(
      final IGraphicsEditorContext editorContext, final Point transformedPoint) {
    selectionInputListener.forAllDo(
        new IClosure<ISelectionInputListener>() {
          @Override
          public void execute(ISelectionInputListener each) {
            each.showToolTip(editorContext, transformedPoint);
          }
        });
  }

  /**
   * Although cursor updates follow mouse movement, they go to the edit-bounds listeners rather
   * than the selection listeners.
   */
  private synchronized void fireUpdateMouseCursorEvent(
      final IGraphicsEditorContext editorContext, final Point transformedPoint) {
    boundariesEditListeners.forAllDo(
        new IClosure<IEditBoundsListener>() {
          @Override
          public void execute(IEditBoundsListener each) {
            each.updateMouseCursor(editorContext, transformedPoint);
          }
        });
  }
}
