/*
 * What every save target offers the save wizard: an icon, a description of its type and a manager
 * for extra wizard pages.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import javax.swing.Icon;

import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;

public interface IBasicSaveHandler {

  Icon getIcon();

  String getTypeDescription();

  IWizardPageManager createAdditionalPageManager(IWizardConfiguration wizard, String title);

}
