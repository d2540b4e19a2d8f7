/*
 * Module object that holds this module's single preference editor registry. The module adds
 * editors to it and passes it to each preference manager action.
 */
package de.gallanix.cadenza.preference.manager.module;

import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.preference.manager.framework.CadenzaPreferenceEditorRegistry;

public class CadenzaPreferenceManagerModuleObject implements IModuleObject {

  private final CadenzaPreferenceEditorRegistry editorRegistry = new CadenzaPreferenceEditorRegistry();

  public CadenzaPreferenceEditorRegistry getEditorRegistry() {
    return editorRegistry;
  }
}
