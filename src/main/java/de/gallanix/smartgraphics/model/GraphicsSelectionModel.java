/*
 * Tracks which graphics objects are selected, as one selection wrapper per object, and tells
 * ISelectionListeners when the selection or an edit display area changes. Drag state is kept here
 * as a flag, a DragMode and an offset, while pointer work goes to an IEditController, which must
 * be set before adoptSelection, continueDrag, tryDrop, getEditHandleType or a handle test on a
 * non-empty selection. The inner editAreaControl is handed to every wrapper so it can fire edit
 * area events and read the drag mode. Physical areas become dot rectangles using the resolution
 * model's current value.
 */
package de.gallanix.smartgraphics.model;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.tools.ArrayUtilities;
import de.gallanix.smartgraphics.handle.EditHandleType;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.selection.DragAndDropObjectSelection;
import de.gallanix.smartgraphics.model.selection.GraphicsObjectSelection;
import de.gallanix.smartgraphics.model.selection.IEditAreaControl;
import de.gallanix.smartgraphics.model.selection.IGraphicsObjectSelection;
import de.gallanix.smartgraphics.view.IDisplayAreaProvider;
import de.gallanix.smartgraphics.view.edit.DragAndDropEditBoundObject;
import de.gallanix.smartgraphics.view.edit.IEditBoundObject;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IClosure;
import net.gallanix.commons.swing.geometry.SmartRectangle;

import org.apache.commons.collections.Closure;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

public class GraphicsSelectionModel implements IGraphicsSelectionModel {

  /**
   * Wrappers in the order they were added; lookups go by object identity, and addSelection refuses
   * a second wrapper for the same object.
   */
  private final List<IGraphicsObjectSelection> selection = new ArrayList<IGraphicsObjectSelection>();
  private final ListenerList<ISelectionListener> selectionListeners = new ListenerList<ISelectionListener>();
  private final IDisplayAreaProvider displayAreaProvider;
  private boolean isDragging;
  private DragMode dragMode = DragMode.INSIDE;
  /**
   * Set by startDrag; adoptSelection on another model converts it to dots to get the start point
   * of the move.
   */
  private PhysicalPosition dragOffset;
  private IEditController editController;

  /**
   * Its current value is the resolution passed to every getInDots conversion of areas and offsets.
   */
  private final IntModel resolutionModel;

  public GraphicsSelectionModel(IDisplayAreaProvider displayAreaProvider, IntModel resolutionModel) {
    this.displayAreaProvider = displayAreaProvider;
    this.resolutionModel = resolutionModel;
    // A resolution change re-fires selectionChanged with the unchanged selection, so listeners are
    // told even though no object was added or removed.
    this.resolutionModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        fireSelectionChangedEvent(getSelection());
      }
    });
  }

  @Override
  public void setSelection(IGraphicsObject graphicsObject) {
    // With nothing selected and nothing to add, no event fires; reselecting the only selected
    // object is silent as well.
    if (!hasSelection() && graphicsObject == null) {
      return;
    }
    if (selection.size() == 1 && selection.get(0).getGraphicsObject() == graphicsObject) {
      return;
    }

    // With a null argument the selection ends up empty, and addSelection still fires both events,
    // which is how clearSelection announces the clear.
    selection.clear();
    addSelection(graphicsObject);
  }

  @Override
  public void toggleSelection(IGraphicsObject graphicsObject) {
    // A null argument finds no wrapper and goes through addSelection, which fires events without
    // changing the selection.
    IGraphicsObjectSelection selectionObject = getSelection(graphicsObject);
    if (selectionObject == null) {
      addSelection(graphicsObject);
    }
    else {
      // Removing fires the same two events as adding: selectionChanged with a fresh snapshot, then
      // editDisplayAreaChanged.
      selection.remove(selectionObject);
      fireSelectionChangedEvent(getSelection());
      editAreaControl.fireEditDisplayAreaChangedEvent();
    }
  }

  private void addSelection(IGraphicsObject graphicsObject) {
    // Re-adding an already selected object returns here, so no event fires.
    if (getSelection(graphicsObject) != null) {
      return;
    }
    if (graphicsObject != null) {
      createSelectionObject(graphicsObject);
    }
    // Fired even when graphicsObject is null, so setSelection(null) is reported.
    fireSelectionChangedEvent(getSelection());
    editAreaControl.fireEditDisplayAreaChangedEvent();
  }

  private void createSelectionObject(IGraphicsObject newSelection) {
    // The wrapper gets this model's editAreaControl, through which it can fire edit area events
    // and ask whether the drag goes to the outside.
    IGraphicsObjectSelection selectionObject = new GraphicsObjectSelection(newSelection, displayAreaProvider,
                                                                           editAreaControl);
    selection.add(selectionObject);

    selectionObject.resetEditDisplayArea();
  }

  public synchronized void addSelectionListener(ISelectionListener listener) {
    selectionListeners.add(listener);
  }

  public synchronized void removeSelectionListener(ISelectionListener listener) {
    selectionListeners.remove(listener);
  }

  /**
   * Every listener gets the same array, which is a fresh copy from getSelection(), so a listener
   * that alters it leaves the model's list untouched.
   */
  private synchronized void fireSelectionChangedEvent(final IGraphicsObjectSelection[] newSelection) {
    selectionListeners.forAllDo(new IClosure<ISelectionListener>() {
      @Override
      public void execute(ISelectionListener each) {
        each.selectionChanged(newSelection);
      }
    });
  }

  @Override
  public IGraphicsObjectSelection[] getSelection() {
    // Returns a new array on each call, so callers may keep or alter it without affecting the
    // list.
    return selection.toArray(new IGraphicsObjectSelection[selection.size()]);
  }

  @Override
  public void clearSelection() {
    // Resetting the drag mode fires editDisplayAreaChanged once more, after the events from
    // setSelection.
    setSelection(null);
    setDragMode(DragMode.INSIDE);
  }

  public void removeFromSelection(IGraphicsObject object) {
    IGraphicsObjectSelection removal = getSelection(object);
    if (removal != null) {
      // Unlike toggleSelection, only selectionChanged fires here; no edit display area event
      // follows.
      selection.remove(removal);
      fireSelectionChangedEvent(getSelection());
    }
  }

  @Override
  public boolean hasSelection() {
    return !selection.isEmpty();
  }

  @Override
  public boolean isDragging() {
    return isDragging;
  }

  @Override
  public void startDrag(PhysicalPosition offset) {
    // A second startDrag before stopDrag fails this check; stopDrag has no matching check and may
    // be called when no drag is running.
    Ensure.ensureFalse("already dragging", isDragging);
    dragOffset = offset;
    isDragging = true;
  }

  @Override
  public void stopDrag() {
    isDragging = false;
  }

  @Override
  public void setDragMode(DragMode dragMode) {
    // Every call fires editDisplayAreaChanged, even if the mode is unchanged; wrappers read the
    // mode live through isDraggedToOutside.
    this.dragMode = dragMode;
    editAreaControl.fireEditDisplayAreaChangedEvent();
  }

  @Override
  public DragMode getDragMode() {
    return dragMode;
  }

  @Override
  public PhysicalPosition getDragOffset() {
    return dragOffset;
  }

  @Override
  public void adoptSelection(IGraphicsSelectionModel originalSelectionModel, Point currentPosition) {
    // Takes over another model's selection for a drag entering this editor: each object gets a
    // DragAndDropObjectSelection shifted toward the origin, the wrappers become this selection,
    // and the edit controller starts moving them. The other model must have a selection, because
    // its overall document area is used without a null check, and this model must be empty, which
    // Ensure checks only after the wrappers are built.
    setDragMode(DragMode.FROM_OUTSIDE);
    // Translating by the group's top-left mirrored on the origin puts the joint area at the
    // origin; for example, a group starting at (30, 20) gives an offset of (-30, -20), so an
    // object at (40, 25) lands at (10, 5).
    final PhysicalPosition offset = originalSelectionModel.getOverallDocumentArea().getPosition().mirrorOnOrigin();
    IGraphicsObjectSelection[] dragAndDropSelections = ArrayUtilities.transform(originalSelectionModel.getSelection(),
                                                                                IGraphicsObjectSelection.class,
                                                                                new Transformer() {
                                                                                  @Override
                                                                                  public Object transform(Object input) {
                                                                                    IGraphicsObjectSelection object = (IGraphicsObjectSelection) input;
                                                                                    return new DragAndDropObjectSelection(
                                                                                        object.getGraphicsObject(),
                                                                                        displayAreaProvider,
                                                                                        object.getOriginalDocumentArea()
                                                                                            .translate(offset),
                                                                                        editAreaControl);
                                                                                  }
                                                                                });
    Ensure.ensureTrue("There must be no selection in nonactive editor.", selection.isEmpty());
    selection.addAll(Arrays.asList(dragAndDropSelections));
    fireSelectionChangedEvent(getSelection());
    // Each wrapper also gets an edit bound object holding the resolution model and its shifted
    // area; these are what the controller moves.
    IEditBoundObject[] editBoundObjects = ArrayUtilities.transform(dragAndDropSelections, IEditBoundObject.class,
                                                                   new Transformer() {
                                                                     @Override
                                                                     public Object transform(Object input) {
                                                                       IGraphicsObjectSelection dragAndDropSelection = (IGraphicsObjectSelection) input;
                                                                       return new DragAndDropEditBoundObject(
                                                                           dragAndDropSelection,
                                                                           resolutionModel,
                                                                           dragAndDropSelection
                                                                               .getOriginalDocumentArea());
                                                                     }
                                                                   });
    // The other model's drag offset, converted to dots at this model's current resolution, is the
    // start point of the move.
    Point startPoint = originalSelectionModel.getDragOffset().getInDots(resolutionModel.getValue());
    editController.startMove(editBoundObjects, startPoint, currentPosition);
  }

  @Override
  public void setEditController(IEditController editController) {
    this.editController = editController;
  }

  @Override
  public void continueDrag(Point point) {
    // Requires setEditController to have been called; the same holds for tryDrop and
    // getEditHandleType.
    editController.editContinued(point);
  }

  @Override
  public void reset() {
    // Resets all wrapper areas, ends any drag and returns to INSIDE, which fires
    // editDisplayAreaChanged; the selection itself is kept and no selectionChanged fires.
    resetEditDisplayAreas();
    stopDrag();
    setDragMode(DragMode.INSIDE);
  }

  @Override
  public boolean tryDrop(IGraphicsEditorContext editorContext, Point point) {
    return editController.tryDrop(editorContext, point);
  }

  @Override
  public EditHandleType getEditHandleType() {
    return editController.getEditHandleType();
  }

  public boolean isSelected(IGraphicsObject object) {
    return getSelection(object) != null;
  }

  @Override
  public IGraphicsObjectSelection getSelection(final IGraphicsObject graphicsObject) {
    // Matches by identity, not equals, and returns the first matching wrapper or null.
    return (IGraphicsObjectSelection) CollectionUtils.find(selection, new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        IGraphicsObjectSelection currentSelectionObject = (IGraphicsObjectSelection) object;
        return currentSelectionObject.getGraphicsObject() == graphicsObject;
      }
    });
  }

  @Override
  public boolean isSelectionEditHandleAt(Point point) {
    // With no selection the controller is never consulted, so this check works before
    // setEditController.
    if (!hasSelection()) {
      return false;
    }
    for (int i = 0; i < selection.size(); i++) {
      IGraphicsObjectSelection selectionObject = selection.get(i);
      // Only the handles that the wrapper's resize type supports are tested, against its edit
      // display area in dots; the first hit returns true.
      EditHandleType[] supportedHandles = selectionObject.getResizeType().getSupportedHandles();
      SmartRectangle bounds = selectionObject.getEditDisplayArea().getInDots(resolutionModel.getValue());
      if (editController.isEditHandle(point, bounds, supportedHandles)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void resetEditDisplayAreas() {
    // No selection event is fired here.
    de.gallanix.lib.collection.CollectionUtilities.forAllDo(selection, new Closure() {
      @Override
      public void execute(Object input) {
        IGraphicsObjectSelection objectSelection = (IGraphicsObjectSelection) input;
        objectSelection.resetEditDisplayArea();
      }
    });
  }

  @Override
  public PhysicalArea getOverallEditDisplayArea() {
    // Null for an empty selection; otherwise the union of every wrapper's edit display area, so
    // areas at (0, 0) and (20, 5), each 10 by 10, give one area at (0, 0) sized 30 by 15.
    if (!hasSelection()) {
      return null;
    }
    IGraphicsObjectSelection[] objectSelections = getSelection();
    PhysicalArea overallArea = objectSelections[0].getEditDisplayArea();
    for (int i = 1; i < objectSelections.length; i++) {
      overallArea = overallArea.union(objectSelections[i].getEditDisplayArea());
    }
    return overallArea;
  }

  @Override
  public PhysicalArea getOverallDocumentArea() {
    // Null when nothing is selected; otherwise the same union fold over each original document
    // area, whose position adoptSelection on another model uses as the group origin.
    if (!hasSelection()) {
      return null;
    }
    IGraphicsObjectSelection[] objectSelections = getSelection();
    PhysicalArea overallArea = objectSelections[0].getOriginalDocumentArea();
    for (int i = 1; i < objectSelections.length; i++) {
      overallArea = overallArea.union(objectSelections[i].getOriginalDocumentArea());
    }
    return overallArea;
  }

  /**
   * Created with the instance, before the constructor body runs, and shared by all wrappers this
   * model creates; it reads the live dragMode field, so wrappers see a mode change at once.
   */
  private final IEditAreaControl editAreaControl = new IEditAreaControl() {
    @Override
    public boolean isDraggedToOutside() {
      return dragMode == DragMode.TO_OUTSIDE;
    }

    @Override
    public void fireEditDisplayAreaChangedEvent() {
      selectionListeners.forAllDo(new IClosure<ISelectionListener>() {
        @Override
        public void execute(ISelectionListener each) {
          each.editDisplayAreaChanged();
        }
      });
    }

    @Override
    public void fireEditDisplayAreaChangedEvent(final PhysicalArea oldArea, final PhysicalArea newArea) {
      // Passes the old and new area through unchanged to every selection listener.
      selectionListeners.forAllDo(new IClosure<ISelectionListener>() {
        @Override
        public void execute(ISelectionListener each) {
          each.editDisplayAreaChanged(oldArea, newArea);
        }
      });

    }
  };

}
