/*
 * Wraps the single staircase data source page so the wizard sees it as both the first and the last
 * custom page.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom.staircase;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.SimpleChartGenerationWizardConfiguration;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.ICustomChartGenerationWizardPageProvider;

import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public class StairCaseWizardPageProvider implements ICustomChartGenerationWizardPageProvider {

  private final StaircaseDatasourcePage page;

  public StairCaseWizardPageProvider(
      SimpleChartGenerationWizardConfiguration wizard,
      SimpleChartGenerationModel model) {
    // The page is built once per provider and linked to the wizard right away, so both getters
    // return the same configured instance.
    this.page = new StaircaseDatasourcePage(model);
    page.setWizard(wizard);
  }

  @Override
  public IWizardPage getLastCustomWizardPage() {
    return page;
  }

  @Override
  public IWizardPage getFirstCustomWizardPage() {
    return page;
  }

}
