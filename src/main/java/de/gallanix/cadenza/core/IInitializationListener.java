/*
 * Single no-argument callback that signals the end of initialization.
 */
package de.gallanix.cadenza.core;

public interface IInitializationListener {

  public void initializationFinished();
}
