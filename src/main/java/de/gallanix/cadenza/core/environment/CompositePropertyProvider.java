/*
 * Asks several providers in constructor order; an earlier provider shadows later ones for the same
 * name.
 */
package de.gallanix.cadenza.core.environment;

public class CompositePropertyProvider implements IPropertyProvider {
  private final IPropertyProvider[] providers;

  public CompositePropertyProvider(IPropertyProvider... providers) {
    this.providers = providers;
  }

  @Override
  public String getProperty(String name) {
    // the first provider returning a non-null value wins
    for (IPropertyProvider provider : providers) {
      String value = provider.getProperty(name);
      if (value != null) {
        return value;
      }
    }
    // Reached when no provider knows the name, including when none were given.
    return null;
  }
}
