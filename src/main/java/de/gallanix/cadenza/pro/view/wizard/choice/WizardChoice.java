/*
 * Pairs an icon and a description, shown together as one entry on the choice page, with the page
 * manager whose pages follow when that entry is chosen.
 */
package de.gallanix.cadenza.pro.view.wizard.choice;

import javax.swing.Icon;

import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;

public class WizardChoice implements IWizardChoice {

  private final Icon icon;
  private final String description;
  private final IWizardPageManager pageManager;

  /**
   * None of the arguments is checked for null.
   */
  public WizardChoice(IWizardPageManager pageManager, Icon icon, String description) {
    this.icon = icon;
    this.description = description;
    this.pageManager = pageManager;
  }

  public Icon getIcon() {
    return this.icon;
  }

  public String getDescription() {
    return this.description;
  }

  public IWizardPageManager getPageManager() {
    return this.pageManager;
  }
}
