package de.gallanix.cadenza.classification.pro.creation;

/**
 * Title and default message of the dialog pages that create a classification.
 */
public interface IClassificationCreationDialogSettings {

  /**
   * Each implementation gives one title used on every creation page.
   */
  public String getDialogTitle();

  public String getDefaultMessageText();
}
