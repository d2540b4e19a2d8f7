/*
 * Supplies the title, description, default message, list label and no-selection error text for a
 * choice wizard page.
 */
package de.gallanix.cadenza.pro.view.wizard.choice;

public interface IChoiceWizardMessageTexts {

  String getDescription();

  String getTitle();

  String getDefaultMessageText();

  String getOptionalListLabelText();

  String getNoItemSelectedErrorMessageText();
}
