/*
 * Ordered collection of edit models, one per preference editor, that together describe a full set
 * of preferences. It can compare itself with a reference model to tell whether any edited value
 * takes effect only after a restart.
 */
package de.gallanix.cadenza.preference.manager.dialog;

import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferenceEditModel;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.CollectionUtilities;

public class CadenzaPreferenceManagerModel {

  private final List<ICadenzaPreferenceEditModel<?>> editModels = new ArrayList<ICadenzaPreferenceEditModel<?>>();

  public ICadenzaPreferenceEditModel<?>[] getEditModels() {
    // Returns a new array, so callers cannot change the internal list through it.
    return editModels.toArray(new ICadenzaPreferenceEditModel[editModels.size()]);
  }

  public void addEditModel(ICadenzaPreferenceEditModel<?> editModel) {
    editModels.add(editModel);
  }

  @SuppressWarnings("unchecked")
  private <T extends ICadenzaPreferenceEditModel<T>> T getEditModel(final T editModel) {
    // Matches by exact runtime class, not by equals or by subtype. The first model of that class
    // is returned, so two models of the same class cannot be told apart.
    return (T) CollectionUtilities.getFirst(editModels, new IPredicate<ICadenzaPreferenceEditModel<?>>() {
      @Override
      public boolean evaluate(ICadenzaPreferenceEditModel<?> value) {
        return value.getClass().equals(editModel.getClass());
      }
    });
  };

  public boolean isRestartNeededForChanges(CadenzaPreferenceManagerModel referenceModel) {
    for (ICadenzaPreferenceEditModel editModel : editModels) {
      // Each edit model is paired with the reference model of the same class, and the loop stops
      // at the first one that reports a restart.
      if (editModel.isRestartNeededForChanges(referenceModel.getEditModel(editModel))) {
        return true;
      }
    }
    return false;
  }
}
