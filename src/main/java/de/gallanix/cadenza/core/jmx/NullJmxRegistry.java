/*
 * Registry whose registerMBean does nothing, usable wherever an IJmxRegistry is required.
 */
package de.gallanix.cadenza.core.jmx;

public class NullJmxRegistry implements IJmxRegistry{

  @Override
  public void registerMBean(Object mBean) {
  }
}
