/*
 * Connects the advanced preference page to the preference framework. It creates a fresh edit
 * model, a view bound to a given model, and a persister, and it exposes the model class as the key
 * that identifies this editor.
 */
package de.gallanix.cadenza.preference.manager.advanced;

import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferenceEditor;
import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferenceEditorView;
import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferencePersister;

public class AdvancedPreferenceEditor implements
    ICadenzaPreferenceEditor<AdvancedPreferenceEditModel> {

  public static final Class<AdvancedPreferenceEditModel> KEY = AdvancedPreferenceEditModel.class;

  @Override
  public AdvancedPreferenceEditModel createModel() {
    return new AdvancedPreferenceEditModel();
  }

  @Override
  public ICadenzaPreferenceEditorView createView(AdvancedPreferenceEditModel editModel) {
    return new AdvancedPreferenceEditView(editModel);
  }

  @Override
  public Class<AdvancedPreferenceEditModel> getKey() {
    return KEY;
  }

  @Override
  public ICadenzaPreferencePersister<AdvancedPreferenceEditModel> getPersister() {
    // A new persister is returned on each call. It holds no state, so separate instances behave
    // the same.
    return new AdvancedPreferencePersister();
  }
}
