/*
 * Base provider holding a display name fixed at construction, leaving subclasses to supply the
 * report element.
 */
package de.gallanix.cadenza.core.dataprocessing;

public abstract class AbstractProvider implements INamedReportElementProvider {

  private final String displayName;

  public AbstractProvider(String displayName) {
    this.displayName = displayName;
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }
}
