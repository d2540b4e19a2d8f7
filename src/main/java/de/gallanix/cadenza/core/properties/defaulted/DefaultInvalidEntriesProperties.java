/*
 * Supplies invalid-table-entry properties whose point validation box is null, so no box is
 * configured by default.
 */
package de.gallanix.cadenza.core.properties.defaulted;

import de.gallanix.cadenza.core.properties.IInvalidTableEntriesProperties;
import de.gallanix.cadenza.core.properties.IWorldBoxProperty;

public class DefaultInvalidEntriesProperties implements IInvalidTableEntriesProperties {

  @Override
  public IWorldBoxProperty getPointValidationBox() {
    return null;
  }

}
