/*
 * Immutable holder of the texts a choice wizard page shows: title, description, default message,
 * list label and the error shown when nothing is selected.
 */
package de.gallanix.cadenza.pro.view.wizard.choice;

import net.gallanix.commons.core.util.Ensure;

public class ChoiceWizardMessageTexts implements IChoiceWizardMessageTexts {

  private final String description;
  private final String title;
  private final String defaultMessageText;

  private final String listLabelText;
  private final String noItemSelectedErrorMessageText;

  /**
   * Uses a fixed German error text for the case where no option is selected.
   */
  public ChoiceWizardMessageTexts(String description, String title, String defaultMessageText, String listLabelText) {
    this(description, title, defaultMessageText, listLabelText, "Es ist keine Option ausgewählt. Wählen Sie bitte eine Option aus der Liste aus.");
  }

  /**
   * Every text except the list label must be non-null; the list label is stored unchecked and may
   * be null.
   */
  public ChoiceWizardMessageTexts(String description, String title, String defaultMessageText, String listLabelText, String noItemSelectedErrorMessageText) {
    Ensure.ensureArgumentNotNull(description);
    Ensure.ensureArgumentNotNull(title);
    Ensure.ensureArgumentNotNull(defaultMessageText);
    Ensure.ensureArgumentNotNull(noItemSelectedErrorMessageText);
    this.description = description;
    this.title = title;
    this.defaultMessageText = defaultMessageText;
    this.listLabelText = listLabelText;
    this.noItemSelectedErrorMessageText = noItemSelectedErrorMessageText;
  }

  @Override
  public String getDefaultMessageText() {
    return this.defaultMessageText;
  }

  @Override
  public String getDescription() {
    return this.description;
  }

  /**
   * May return null, since the constructor does not check this value.
   */
  @Override
  public String getOptionalListLabelText() {
    return listLabelText;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public String getNoItemSelectedErrorMessageText() {
    return this.noItemSelectedErrorMessageText;
  }
}
