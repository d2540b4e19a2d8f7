/*
 * Adapts the point validation box configuration to the box property interface by forwarding each
 * coordinate getter to the configuration object, so the values reflect that object at call time
 * rather than a copy.
 */
package de.gallanix.cadenza.core.properties.configured;

import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.properties.IWorldBoxProperty;

public class WorldBoxProperties implements IWorldBoxProperty {

  private final ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType configuration;

  public WorldBoxProperties(ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType configuration) {
    this.configuration = configuration;
  }

  @Override
  public double getUlx() {
    return configuration.getUlx();
  }

  @Override
  public double getUly() {
    return configuration.getUly();
  }

  @Override
  public double getLrx() {
    return configuration.getLrx();
  }

  @Override
  public double getLry() {
    return configuration.getLry();
  }
}
