/*
 * Drives a wizard that starts with a one-out-of-many page listing the configured choices and then
 * hands navigation to the page manager of the chosen WizardChoice. The selection lives in an
 * ObjectModel shared with the choice page, and a listener copies it into the properties' selected
 * index. With only one choice, the choice page is skipped and the wizard starts directly on that
 * choice's pages. After the choice page, every navigation and finish call is passed to whichever
 * choice the model currently holds.
 */
package de.gallanix.cadenza.pro.view.wizard.choice;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.input.select.AbstractOneOutOfManyDialogConfiguration;
import net.gallanix.commons.swing.dialog.input.select.SmartOneOutOfManyDialogPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;
import net.gallanix.commons.swing.dialog.wizard.managed.DialogWizardPageAdapter;
import net.gallanix.commons.swing.dialog.wizard.managed.IFinishingWizardPageManager;
import net.gallanix.commons.swing.ui.AbstractObjectUi;
import net.gallanix.commons.swing.ui.IObjectUi;

public class ChoiceWizardPageManager implements IFinishingWizardPageManager {

  private final ChoiceWizardVisualizationProperties configuration;
  private final IWizardPage choicePage;
  private final ObjectModel<WizardChoice> model;

  public ChoiceWizardPageManager(
      IWizardConfiguration wizard,
      ChoiceWizardVisualizationProperties configuration) {
    Ensure.ensureArgumentNotNull(configuration);
    // At least one choice is required because the first one becomes the initial selection.
    Ensure.ensureArgumentTrue("no choice", configuration.getChoiceCount() > 0);

    this.configuration = configuration;

    final AbstractOneOutOfManyDialogConfiguration<WizardChoice> pageConfiguration = new AbstractOneOutOfManyDialogConfiguration<WizardChoice>() {

      public IObjectUi<WizardChoice> getObjectUi() {
        return new AbstractObjectUi<WizardChoice>() {

          @Override
          public String getLabel(WizardChoice value) {
            return value.getDescription();
          }

          @Override
          public Icon getIcon(WizardChoice value) {
            return value.getIcon();
          }
        };
      }

      @Override
      public WizardChoice[] getItems() {
        return configuration.getChoices();
      }

      public String getNoItemSelectedErrorMessageText() {
        return configuration.getMessageTexts().getNoItemSelectedErrorMessageText();
      }

      public String getDescription() {
        return configuration.getMessageTexts().getDescription();
      }

      public String getLabel() {
        return configuration.getMessageTexts().getOptionalListLabelText();
      }

      public String getTitle() {
        return configuration.getMessageTexts().getTitle();
      }

      public String getDefaultMessageText() {
        return configuration.getMessageTexts().getDefaultMessageText();
      }
    };
    // Preselects the first choice; since the listener is added after this value is set, the
    // explicit call below syncs the index for it.
    model = new ObjectModel<WizardChoice>(configuration.getChoice(0));
    model.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updateSelectionInPropertiesFromModel(model, configuration);
      }
    });
    updateSelectionInPropertiesFromModel(model, configuration);
    SmartOneOutOfManyDialogPage<WizardChoice> dialogPage = new SmartOneOutOfManyDialogPage<WizardChoice>(
        pageConfiguration, model);
    // The choice page never allows finishing, so the user has to continue into the chosen choice's
    // pages.
    this.choicePage = new DialogWizardPageAdapter(dialogPage, wizard) {

      @Override
      public boolean canFinish() {
        return false;
      }
    };
  }

  /**
   * Finds the selected choice by position: with three choices and the second one selected, the
   * index becomes 1.
   */
  private static void updateSelectionInPropertiesFromModel(
      ObjectModel<WizardChoice> model,
      ChoiceWizardVisualizationProperties properties) {
    final WizardChoice selectedValue = model.getValue();
    for (int i = 0; i < properties.getChoiceCount(); i++) {
      // Compares by identity, not equals, so only the exact instances stored in the properties
      // match; any other value, including null, leads to index -1.
      if (selectedValue == properties.getChoice(i)) {
        properties.setSelectedIndex(i);
        return;
      }
    }
    properties.setSelectedIndex(-1);
  }

  @Override
  public IWizardPage getStartPage() {
    if (isChoicePageAvailable()) {
      return this.choicePage;
    }
    // With a single choice the model still holds choice 0 from construction, so that choice's
    // start page is used directly.
    return model.getValue().getPageManager().getStartPage();
  }

  private boolean isChoicePageAvailable() {
    return configuration.getChoiceCount() > 1;
  }

  @Override
  public IWizardPage getNextPage(IWizardPage page) {
    if (page == choicePage) {
      // No selection means there is no page to move on to.
      if (model.getValue() == null) {
        return null;
      }
      return model.getValue().getPageManager().getStartPage();
    }
    else {
      // Any page other than the choice page is resolved by the currently selected choice's page
      // manager.
      return model.getValue().getPageManager().getNextPage(page);
    }
  }

  @Override
  public IWizardPage getPreviousPage(IWizardPage page) {
    if (page == choicePage) {
      return null;
    }
    else {
      IWizardPage previousPage = model.getValue().getPageManager().getPreviousPage(page);
      if (previousPage == null) {
        // When the chosen choice's manager has no previous page, the user is on its start page, so
        // going back leads to the choice page if it was shown.
        if (isChoicePageAvailable()) {
          return choicePage;
        }
        else {
          return null;
        }
      }
      else {
        return previousPage;
      }
    }
  }

  @Override
  public boolean performFinish(Component parentComponent) {
    // Finishing is left entirely to the selected choice's page manager.
    return model.getValue().getPageManager().performFinish(parentComponent);
  }
}
