/*
 * Maps each edit-model class to the editor that handles it, and runs the preference dialog's life
 * cycle through those editors. Editors are registered first. createModel then asks every
 * registered editor for a fresh edit model. Later calls send each edit model back to its editor by
 * its exact runtime class, either to build its view or to let the editor's persister read or write
 * it. An edit model whose editor has since been removed fails that lookup.
 */
package de.gallanix.cadenza.preference.manager.framework;

import de.gallanix.cadenza.preference.manager.dialog.CadenzaPreferenceManagerModel;
import de.gallanix.cadenza.pro.module.preferences.ICadenzaPreferences;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class CadenzaPreferenceEditorRegistry {

  /**
   * Keyed by each editor's getKey(), but looked up by the model's getClass(), so an instance of a
   * subclass of a key class is not found.
   */
  private final Map<Class<? extends ICadenzaPreferenceEditModel<?>>, ICadenzaPreferenceEditor<?>> editors = new HashMap<Class<? extends ICadenzaPreferenceEditModel<?>>, ICadenzaPreferenceEditor<?>>();

  public <U extends ICadenzaPreferenceEditModel<U>> void addEditor(ICadenzaPreferenceEditor<U> editor) {
    Ensure.ensureArgumentNotNull(editor);

    // A second editor for the same model class is rejected rather than replacing the first.
    Ensure.ensureArgumentFalse("duplicate key", editors.containsKey(editor.getKey()));

    editors.put(editor.getKey(), editor);
  }

  public <C extends ICadenzaPreferenceEditModel<C>> void removeEditor(Class<C> clazz) {
    Ensure.ensureArgumentTrue("no editor for key", editors.containsKey(clazz));

    editors.remove(clazz);
  }

  @SuppressWarnings("unchecked")
  private <U extends ICadenzaPreferenceEditModel<U>> ICadenzaPreferenceEditor<U> getEditor(U editModel) {
    Ensure.ensureArgumentTrue("no editor for key", editors.containsKey(editModel.getClass()));
    return (ICadenzaPreferenceEditor<U>) editors.get(editModel.getClass());
  }

  public CadenzaPreferenceManagerModel createModel() {
    CadenzaPreferenceManagerModel model = new CadenzaPreferenceManagerModel();
    // HashMap iteration order is unspecified, so the edit models are added in no guaranteed order.
    for (ICadenzaPreferenceEditor<?> editor : editors.values()) {
      model.addEditModel(editor.createModel());
    }

    return model;
  }

  public <U extends ICadenzaPreferenceEditModel<U>> ICadenzaPreferenceEditorView createEditorView(U editModel) {
    return getEditor(editModel).createView(editModel);
  }

  public void readFromPreferences(ICadenzaPreferences preferences, CadenzaPreferenceManagerModel model) {
    for (ICadenzaPreferenceEditModel editModel : model.getEditModels()) {
      read(preferences, editModel);
    }
  }

  @SuppressWarnings("unchecked")
  private <U extends ICadenzaPreferenceEditModel<U>> void read(ICadenzaPreferences preferences, U editModel) {
    ICadenzaPreferencePersister<U> persister = getEditor(editModel).getPersister();
    persister.read(preferences, editModel);
  }

  public void writeToPreferences(CadenzaPreferenceManagerModel model, ICadenzaPreferences preferences) {
    for (ICadenzaPreferenceEditModel editModel : model.getEditModels()) {
      write(preferences, editModel);
    }
    // Flushed once, after every persister has written its edit model.
    preferences.flush();
  }

  @SuppressWarnings("unchecked")
  private <U extends ICadenzaPreferenceEditModel<U>> void write(ICadenzaPreferences preferences, U editModel) {
    ICadenzaPreferencePersister<U> persister = getEditor(editModel).getPersister();
    persister.write(editModel, preferences);
  }
}
