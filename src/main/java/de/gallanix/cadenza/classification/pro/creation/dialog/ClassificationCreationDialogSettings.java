/*
 * Supplies the creation dialog's title and default message as fixed localized texts from the
 * message bundle, with no state of its own.
 */
package de.gallanix.cadenza.classification.pro.creation.dialog;

import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.cadenza.classification.pro.creation.IClassificationCreationDialogSettings;

public class ClassificationCreationDialogSettings implements IClassificationCreationDialogSettings {

  @Override
  public String getDialogTitle() {
    return Messages.ClassificationCreationDialogSettings_Title;
  }

  @Override
  public String getDefaultMessageText() {
    return Messages.ClassificationCreationDialogSettings_DefaultMessage;
  }
}
