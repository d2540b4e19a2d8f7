package net.gallanix.commons.core.model.listener;

/** Told when the state of the observed object changed. */
public interface IChangeListener {

  void stateChanged();
}
