/*
 * Supplies the listener bookkeeping and event firing that ordered selection models share, and
 * leaves the list handling to subclasses. Two listener lists are kept: IOrderedSelectionListener
 * listeners that learn exactly which objects were added, removed or inserted, and IChangeListener
 * listeners that only hear that something changed. Each protected fire method first passes its
 * event through forAllDo to the model listeners and then calls fireChangeEvent, so change
 * listeners are told after the detailed listeners. Registration and firing are synchronized on the
 * model, so another thread cannot add or remove a listener while an event is being delivered.
 */
package de.gallanix.lib.gui.selection;

import net.gallanix.commons.core.model.listener.ChangeListenerNotifyClosure;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.IClosure;

public abstract class AbstractOrderedSelectionModel implements IOrderedSelectionModel {

  private final ListenerList<IChangeListener> changeListeners = new ListenerList<IChangeListener>();
  private final ListenerList<IOrderedSelectionListener> modelListeners = new ListenerList<IOrderedSelectionListener>();

  @Override
  public synchronized void addChangeListener(IChangeListener listener) {
    changeListeners.add(listener);
  }

  @Override
  public final synchronized void addListener(IOrderedSelectionListener listener) {
    modelListeners.add(listener);
  }

  /**
   * Private, so change listeners are notified only as the last step of one of the fire methods
   * below.
   */
  private synchronized void fireChangeEvent() {
    changeListeners.forAllDo(new ChangeListenerNotifyClosure());
  }

  /**
   * Unlike the other fire methods this one is not final, so a subclass may override how insertions
   * are reported.
   */
  protected synchronized void fireInsertSelected(final Object object, final int index) {
    modelListeners.forAllDo(new IClosure<IOrderedSelectionListener>() {

      @Override
      public void execute(IOrderedSelectionListener listener) {
        listener.insertSelected(object, index);
      }
    });
    fireChangeEvent();
  }

  protected final synchronized void fireSelectedAdded(final Object selectionsSelected[]) {
    modelListeners.forAllDo(new IClosure<IOrderedSelectionListener>() {

      @Override
      public void execute(IOrderedSelectionListener listener) {
        listener.selectedAdded(selectionsSelected);
      }
    });
    fireChangeEvent();
  }

  protected final synchronized void fireSelectedRemoved(final Object selectionsSelected[]) {
    modelListeners.forAllDo(new IClosure<IOrderedSelectionListener>() {

      @Override
      public void execute(IOrderedSelectionListener listener) {
        listener.selectedRemoved(selectionsSelected);
      }
    });
    fireChangeEvent();
  }

  protected final synchronized void fireUnselectedAdded(final Object selectionsUnselected[]) {
    modelListeners.forAllDo(new IClosure<IOrderedSelectionListener>() {

      @Override
      public void execute(IOrderedSelectionListener listener) {
        listener.unselectedAdded(selectionsUnselected);
      }
    });
    fireChangeEvent();
  }

  /**
   * Reports the new upper fixed index itself rather than any objects, then notifies change
   * listeners like the other events.
   */
  protected final synchronized void fireUpperFixedSelectedChanged(final int index) {
    modelListeners.forAllDo(new IClosure<IOrderedSelectionListener>() {
      @Override
      public void execute(IOrderedSelectionListener listener) {
        listener.upperFixedSelectedIndexChanged(index);
      }
    });
    fireChangeEvent();
  }

  protected final synchronized void fireUnselectedRemoved(final Object selectionsUnselected[]) {
    modelListeners.forAllDo(new IClosure<IOrderedSelectionListener>() {

      @Override
      public void execute(IOrderedSelectionListener listener) {
        listener.unselectedRemoved(selectionsUnselected);
      }
    });
    fireChangeEvent();
  }

  @Override
  public synchronized void removeChangeListener(IChangeListener listener) {
    changeListeners.remove(listener);
  }

  @Override
  public final synchronized void removeListener(IOrderedSelectionListener listener) {
    modelListeners.remove(listener);
  }

}
