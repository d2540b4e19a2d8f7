/*
 * Provider that returns the object it was built with, unchanged, as its report element, together
 * with the given display name.
 */
package de.gallanix.cadenza.core.dataprocessing;

public class DefaultProvider extends AbstractProvider {

  private final Object object;

  public DefaultProvider(Object object, String displayName) {
    super(displayName);

    this.object = object;
  }

  @Override
  public Object getReportElement() {
    return object;
  }
}
