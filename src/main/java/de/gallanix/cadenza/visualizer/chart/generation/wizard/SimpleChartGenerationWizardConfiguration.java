/*
 * Wizard configuration for simple chart generation that hands page creation and the starting page
 * to a WizardPageManager built on the same model. Forward and back navigation is left to each
 * page's own getNextPage and getPreviousPage. Pages are initialized from data only when the model
 * holds a preconfigured template.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.WizardPageManager;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public class SimpleChartGenerationWizardConfiguration extends AbstractWizardConfiguration {

  private final WizardPageManager pageManager;
  private final SimpleChartGenerationModel model;

  public SimpleChartGenerationWizardConfiguration(SimpleChartGenerationModel model) {
    super();
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    // The manager receives this configuration so that every page it creates can be attached to it
    // through setWizard.
    this.pageManager = new WizardPageManager(this, model);
  }

  @Override
  public void addPages() {
    pageManager.addPages();
  }

  @Override
  public IWizardPage getNextPage(IWizardPage page) {
    return page.getNextPage();
  }

  @Override
  public IWizardPage getPreviousPage(IWizardPage page) {
    return page.getPreviousPage();
  }

  public WizardPageManager getPageManager() {
    return pageManager;
  }

  @Override
  public IWizardPage getStartingPage() {
    return getPageManager().getStartingPage();
  }

  @Override
  public boolean shallInitializePagesFromData() {
    return model.isPreconfiguredTemplate();
  }

  @Override
  public boolean isHelpAvailable() {
    return false;
  }
}
