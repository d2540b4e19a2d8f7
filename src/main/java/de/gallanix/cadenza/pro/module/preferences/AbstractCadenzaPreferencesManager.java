/*
 * Base for preference managers: it checks once, at construction, that the wrapped preferences
 * object is non-null, and hands it to subclasses through a protected getter.
 */
package de.gallanix.cadenza.pro.module.preferences;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractCadenzaPreferencesManager {

  private final ICadenzaPreferences preferences;

  public AbstractCadenzaPreferencesManager(ICadenzaPreferences preferences) {
    Ensure.ensureArgumentNotNull("Preferences object must not be null.", preferences);
    this.preferences = preferences;
  }

  protected ICadenzaPreferences getPreferences() {
    return preferences;
  }
}
