/*
 * An extension counts as initialized exactly when its inherited boolean model value is true.
 */
package de.gallanix.cadenza.core.initialization;

import net.gallanix.commons.core.model.BooleanModel;

public class InitializableExtension extends BooleanModel implements IInitializableExtension {

  @Override
  public boolean isInitialized() {
    return getValue();
  }

}
