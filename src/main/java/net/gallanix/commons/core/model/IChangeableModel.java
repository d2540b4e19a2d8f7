package net.gallanix.commons.core.model;

import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.listener.IChangeListener;

/** A model that tells its listeners when it changes; Swing change listeners are served too. */
public interface IChangeableModel {

  /**
   * Listeners get stateChanged() with no argument and must query the model themselves.
   */
  void addChangeListener(IChangeListener listener);

  void removeChangeListener(IChangeListener listener);

  void addChangeListener(ChangeListener listener);
}
