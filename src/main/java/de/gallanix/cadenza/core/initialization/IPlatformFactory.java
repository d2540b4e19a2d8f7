/*
 * Defines a factory whose single method creates and returns an ICadenzaPlatform.
 */
package de.gallanix.cadenza.core.initialization;

import de.gallanix.cadenza.core.ICadenzaPlatform;

public interface IPlatformFactory {

  public ICadenzaPlatform createCadenzaPlatform();
}
