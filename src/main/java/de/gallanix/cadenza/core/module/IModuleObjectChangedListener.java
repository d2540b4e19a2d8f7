/*
 * Callback that signals a module object has changed; it carries no details of the change.
 */
package de.gallanix.cadenza.core.module;

public interface IModuleObjectChangedListener {

  public abstract void objectChanged();
}
