/*
 * Wizard page manager that adds nothing to DefaultWizardPageManager.
 */
package de.gallanix.cadenza.pro.persistence;

import net.gallanix.commons.swing.dialog.wizard.managed.DefaultWizardPageManager;

public class TemplateWizardPageManager extends DefaultWizardPageManager {
  
}
