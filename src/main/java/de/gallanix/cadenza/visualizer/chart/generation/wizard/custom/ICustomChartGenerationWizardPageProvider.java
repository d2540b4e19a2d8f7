/*
 * Supplies the first and last wizard pages of a custom chart generation's page sequence.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.custom;

import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public interface ICustomChartGenerationWizardPageProvider {
  IWizardPage getLastCustomWizardPage();

  IWizardPage getFirstCustomWizardPage();
}
