/*
 * Wizard page that shows a caller-supplied advanced-settings component under a fixed resource
 * message. It never blocks finishing and offers no help. It reports itself applicable only when a
 * component was given, so a page manager can skip it.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.resources.IResources;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import de.gallanix.cadenza.pro.view.wizard.IManagedWizardPage;

public class SaveSpecialsPage extends AbstractWizardPage implements IManagedWizardPage {

  private final static IResources resources = CadenzaProResources.getInstance();

  /**
   * Built once when the class loads and shared by every instance as both the initial and the
   * current message.
   */
  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("SaveWizard.SpecialsPage.DefaultMessage")); //$NON-NLS-1$

  private final JComponent advancedPanel;

  public SaveSpecialsPage(IWizardConfiguration wizard, String title, JComponent advancedPanel) {
    super(resources.getString("SaveWizard.SpecialsPage.Description"), title, DEFAULT_MESSAGE, //$NON-NLS-1$
        wizard);
    this.advancedPanel = advancedPanel;
  }

  @Override
  public boolean canFinish() {
    return true;
  }

  protected JComponent createContent() {
    return advancedPanel;
  }

  public void performHelp() {
    // TODO nothing happens. Maybe we should show a modal information dialog?
  }

  public boolean isHelpAvailable() {
    return false;
  }

  public void requestFocus() {
    // DO NOTHING
  }

  public boolean isApplicable() {
    return advancedPanel != null;
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

}
