package de.gallanix.cadenza.preference.manager.module;

import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.preference.manager.advanced.AdvancedPreferenceEditor;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;

/**
 * Registers the built-in editors into the registry held by this module's object.
 */
public class CadenzaPreferenceManagerModule extends AbstractProModule<Object, CadenzaPreferenceManagerModuleObject> {

  private final CadenzaPreferenceManagerModuleObject moduleObject = new CadenzaPreferenceManagerModuleObject();

  @Override
  public void initialize(IProInitializationContext context) {
    // Runs once per module instance; a second call would fail the duplicate-key check.
    moduleObject.getEditorRegistry().addEditor(new AdvancedPreferenceEditor());
  }

  @Override
  public CadenzaPreferenceManagerModuleObject getModuleObject() {
    return moduleObject;
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
