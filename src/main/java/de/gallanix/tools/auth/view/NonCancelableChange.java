/*
 * Base for state changes that cannot be undone: cancelChange is a final no-op.
 */
package de.gallanix.tools.auth.view;

public abstract class NonCancelableChange implements IStateChange {

  @Override
  public final void cancelChange() {
  }
}
