/*
 * Describes one wizard option: the icon and description shown for it, plus its page manager.
 */
package de.gallanix.cadenza.pro.view.wizard.choice;

import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;

import javax.swing.Icon;

public interface IWizardChoice {

  public Icon getIcon();

  public String getDescription();

  public IWizardPageManager getPageManager();

}
