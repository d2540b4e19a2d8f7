/*
 * Base class for the chart generation wizard's pages. Each page keeps the shared model and takes
 * its title from the module resources, while subclasses supply navigation, validation messages and
 * saving to the model. By default help is unavailable and no page can finish, so the wizard moves
 * on only by changing pages.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.SimpleChartGenerationWizardConfiguration;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public abstract class SimpleChartGenerationWizardPage extends AbstractWizardPage {

  private SimpleChartGenerationModel model;

  protected SimpleChartGenerationWizardPage(SimpleChartGenerationModel model, String description, IBasicMessage defaultMessage) {
    // getString is static because it is called in the argument list of the super constructor,
    // where instance methods cannot be used.
    super(description, getString("SimpleChartGenerationWizardPage.title"), defaultMessage);
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
  }
  
  @Override
  protected void setDefaultMessage() {
    setMessage(getDefaultMessage());
  }

  protected abstract void saveDataToModel();

  public final SimpleChartGenerationModel getModel() {
    return this.model;
  }

  @Override
  public boolean canFlipToNextPage() {
    // The displayed message is checked first; if it is not an error, the page state is checked
    // again through createCurrentMessage, so a stale non-error message cannot let the user move
    // on.
    if (getMessage().isErrorMessage()) {
      return false;
    }else{
      return !createCurrentMessage().isErrorMessage();
    }
  }

  protected abstract IBasicMessage createCurrentMessage();

  @Override
  public boolean isHelpAvailable() {
    return false;
  }

  @Override
  public void performHelp() {
    throw new IllegalStateException("no help available"); //$NON-NLS-1$
  }

  protected SimpleChartGenerationWizardConfiguration getSimpleChartGenerationWizard() {
    // The cast assumes the page was attached to a SimpleChartGenerationWizardConfiguration, which
    // is what WizardPageManager does.
    return (SimpleChartGenerationWizardConfiguration) getWizard();
  }

  protected WizardPageManager getPageManager() {
    return getSimpleChartGenerationWizard().getPageManager();
  }

  @Override
  public abstract IWizardPage getPreviousPage();

  @Override
  public abstract IWizardPage getNextPage();

  @Override
  public boolean canFinish() {
    return false;
  }

  protected static String getString(String key) {

    return SimpleChartGenerationResources.getInstance().getString(key);
  }
}
