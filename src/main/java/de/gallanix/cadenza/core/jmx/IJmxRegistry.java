/*
 * Contract for registering one management bean; implementations decide where, or whether, it goes.
 */
package de.gallanix.cadenza.core.jmx;

public interface IJmxRegistry {

  public void registerMBean(Object mBean);
}
