package net.gallanix.commons.core.model.listener;

import net.gallanix.commons.core.util.IClosure;

/** Closure that notifies one listener. */
public interface IListenerClosure<L> extends IClosure<L> {
  // marker for listener notification
}
