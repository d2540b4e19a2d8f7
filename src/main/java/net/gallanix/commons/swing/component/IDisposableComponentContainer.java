package net.gallanix.commons.swing.component;

/** A component container that must release its resources when it is no longer shown. */
public interface IDisposableComponentContainer extends IComponentContainer {

  /**
   * Callers invoke this once the content is no longer shown.
   */
  void dispose();
}
