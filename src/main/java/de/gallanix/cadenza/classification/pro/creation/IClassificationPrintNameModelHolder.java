package de.gallanix.cadenza.classification.pro.creation;

import net.gallanix.commons.core.model.IChangeableModel;
import net.gallanix.commons.core.model.ObjectModel;

/**
 * Exposes a classification's editable print name as a changeable model.
 */
public interface IClassificationPrintNameModelHolder extends IChangeableModel {
  public ObjectModel<String> getClassificationPrintNameModel();
}
