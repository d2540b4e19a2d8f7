/*
 * Wraps the invalid-table-entries configuration section and exposes its optional point validation
 * box.
 */
package de.gallanix.cadenza.core.properties.configured;

import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.properties.IInvalidTableEntriesProperties;
import de.gallanix.cadenza.core.properties.IWorldBoxProperty;

import net.gallanix.commons.core.util.Ensure;

public class InvalidTableEntriesProperties implements IInvalidTableEntriesProperties {

  /**
   * Stays null when the section has no point validation box.
   */
  private IWorldBoxProperty pointValidationBox;

  public InvalidTableEntriesProperties(ConfigurationType.ViewType.InvalidTableEntriesType invalidTableEntries) {
    // The section itself is required; ViewProperties uses DefaultInvalidEntriesProperties instead
    // when the section is absent.
    Ensure.ensureNotNull(invalidTableEntries);
    ConfigurationType.ViewType.InvalidTableEntriesType.PointValidationBoxType pointValidBoxConfig = invalidTableEntries
        .getPointValidationBox();
    if (pointValidBoxConfig != null) {
      // The wrapper keeps the configuration object and reads the coordinates from it on each
      // getter call.
      this.pointValidationBox = new WorldBoxProperties(pointValidBoxConfig);
    }
  }

  @Override
  public IWorldBoxProperty getPointValidationBox() {
    return pointValidationBox;
  }
}
