package net.gallanix.commons.core.model.listener;

/** Calls {@link IChangeListener#stateChanged()} on each listener. */
public class ChangeListenerNotifyClosure implements IListenerClosure<IChangeListener> {

  @Override
  public void execute(IChangeListener listener) {
    // Holds no state, so one instance can notify any number of listeners.
    listener.stateChanged();
  }
}
