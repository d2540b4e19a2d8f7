/*
 * Base class for one page of the Wizard. It holds the shared object, a Next-enabled flag and a
 * list of change listeners. setNextEnabled notifies the listeners only when the flag actually
 * changes, and that is how the wizard updates its Next button. The wizard calls setObject and init
 * first, then startEditing and stopEditing while navigating, and calls checkData before advancing.
 */
package de.gallanix.tools.auth.wizard;

import java.awt.Component;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.IClosure;

@Deprecated
public abstract class WizardPanel {

  private Object object;

  /**
   * Starts false, so Next stays disabled until the subclass enables it.
   */
  private boolean nextEnabled;

  private final ListenerList<IChangeListener> listenerList = new ListenerList<IChangeListener>();

  public abstract void init();

  public Object getObject() {
    return object;
  }

  public void setObject(Object object) {
    this.object = object;
  }

  public boolean isNextEnabled() {
    return nextEnabled;
  }

  public void setNextEnabled(boolean nextEnabled) {
    if (this.nextEnabled != nextEnabled) {
      this.nextEnabled = nextEnabled;
      fireStateChanged();
    }
  }

  public abstract Component getComponent();

  public abstract void startEditing();

  public abstract void stopEditing(boolean save);

  /**
   * The default accepts every page; an override returning false keeps the wizard on this page.
   */
  public boolean checkData() {
    return true;
  }

  public void addChangeListener(IChangeListener l) {
    listenerList.add(l);
  }

  public void removeChangeListener(IChangeListener l) {
    listenerList.remove(l);
  }

  protected final void fireStateChanged() {
    listenerList.forAllDo(new IClosure<IChangeListener>() {
      @Override
      public void execute(IChangeListener each) throws RuntimeException {
        each.stateChanged();
      }
    });
  }
}
