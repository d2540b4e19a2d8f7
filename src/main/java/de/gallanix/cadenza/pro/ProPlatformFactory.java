/*
 * Builds platforms for initialization: each createCadenzaPlatform call returns a new ProPlatform
 * with a default environment and the message indicator held since construction.
 */
package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.initialization.IPlatformFactory;

import net.gallanix.commons.core.message.IMessageIndicator;

/**
 * Factory to create a Plattform
 */
public class ProPlatformFactory implements IPlatformFactory {

  private final IMessageIndicator indicator;

  public ProPlatformFactory(IMessageIndicator indicator) {
    this.indicator = indicator;
  }

  @Override
  public ICadenzaPlatform createCadenzaPlatform() {
    return new ProPlatform(indicator);
  }
}
