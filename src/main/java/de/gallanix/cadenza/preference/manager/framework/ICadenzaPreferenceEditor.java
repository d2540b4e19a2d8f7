/*
 * Per-model-type editor that the registry keys by getKey and asks for models, views and a
 * persister.
 */
package de.gallanix.cadenza.preference.manager.framework;

public interface ICadenzaPreferenceEditor<T extends ICadenzaPreferenceEditModel<T>> {

  Class<T> getKey();

  T createModel();

  ICadenzaPreferenceEditorView createView(T editModel);

  ICadenzaPreferencePersister<T> getPersister();
}
