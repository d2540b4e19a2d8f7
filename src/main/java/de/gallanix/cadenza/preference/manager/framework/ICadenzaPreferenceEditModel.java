/*
 * Self-typed preference edit model that reports whether its changes need a restart.
 */
package de.gallanix.cadenza.preference.manager.framework;

public interface ICadenzaPreferenceEditModel<T extends ICadenzaPreferenceEditModel<T>> {

  boolean isRestartNeededForChanges(T model);
}
