package net.gallanix.commons.core.message;

import net.gallanix.commons.core.model.listener.IChangeListener;

/** Provides a current and a default message and tells listeners when they change. */
public interface IMessageProvider {

  IBasicMessage getCurrentMessage();

  IBasicMessage getDefaultMessage();

  void addChangeListener(IChangeListener listener);
}
