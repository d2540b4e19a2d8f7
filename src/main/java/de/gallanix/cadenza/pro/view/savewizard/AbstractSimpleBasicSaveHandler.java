/*
 * Base for save handlers whose only extra wizard step is one SaveSpecialsPage that shows the
 * subclass's advanced panel.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import javax.swing.JComponent;

import net.gallanix.commons.swing.dialog.input.ISmartDialogPanel;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.managed.DefaultWizardPageManager;
import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;

public abstract class AbstractSimpleBasicSaveHandler implements IBasicSaveHandler {

  @Override
  public IWizardPageManager createAdditionalPageManager(IWizardConfiguration wizard, String title) {
    DefaultWizardPageManager pageManager = new DefaultWizardPageManager();
    // getAdvancedPanel is called each time a page manager is created. Whether it returns a new
    // component or a shared one is up to the subclass.
    pageManager.addPage(new SaveSpecialsPage(wizard, title, getAdvancedPanel()));
    return pageManager;
  }

  public abstract JComponent getAdvancedPanel();

  public ISmartDialogPanel[] createAdditionalLocationPanels() {
    // By default no extra location panels are added.
    return new ISmartDialogPanel[0];
  }
}
