/*
 * Holds the ordered list of wizard choices, the message texts and an observable selected index for
 * a choice wizard. Choices are appended in order and addressed by zero-based index. The selected
 * index is -1 when the current selection is none of them, and the index model and its accessors
 * are marked deprecated.
 */
package de.gallanix.cadenza.pro.view.wizard.choice;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.core.util.Ensure;

public class ChoiceWizardVisualizationProperties {

  private final List<WizardChoice> wizardChoices = new ArrayList<WizardChoice>();
  private final IChoiceWizardMessageTexts messageTexts;
  @Deprecated
  private final IntModel selectedIndexModel = new IntModel();

  public ChoiceWizardVisualizationProperties(IChoiceWizardMessageTexts messageTexts) {
    Ensure.ensureArgumentNotNull(messageTexts);
    this.messageTexts = messageTexts;
  }

  /**
   * Does no checks, so duplicates and null are stored as given; the order of addition defines each
   * choice's index.
   */
  public void addCoice(WizardChoice wizardChoice) {
    this.wizardChoices.add(wizardChoice);
  }

  public int getChoiceCount() {
    return this.wizardChoices.size();
  }

  public WizardChoice getChoice(int index) {
    return this.wizardChoices.get(index);
  }

  @Deprecated
  public int getSelectedIndex() {
    return this.selectedIndexModel.getValue();
  }

  @Deprecated
  public void setSelectedIndex(int selectedIndex) {
    this.selectedIndexModel.setValue(selectedIndex);
  }

  public IChoiceWizardMessageTexts getMessageTexts() {
    return this.messageTexts;
  }

  @Deprecated
  public IntModel getSelectedIndexModel() {
    return this.selectedIndexModel;
  }

  /**
   * Returns a new array on each call, so changing the array leaves the stored list untouched.
   */
  public WizardChoice[] getChoices() {
    return this.wizardChoices.toArray(new WizardChoice[this.wizardChoices.size()]);
  }
}
