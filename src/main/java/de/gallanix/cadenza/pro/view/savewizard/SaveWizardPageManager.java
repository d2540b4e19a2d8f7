/*
 * Drives the pages for one save handler: the location page first, then the authorization page if
 * it applies, then the handler's own additional pages. Finish calls the handler's save with the
 * shared model. A shared finish strategy lets the fixed pages allow finishing only when the
 * handler has no extra pages or its first extra page can finish.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import java.awt.Component;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;
import net.gallanix.commons.swing.dialog.wizard.managed.IFinishingWizardPageManager;
import de.gallanix.cadenza.pro.view.wizard.IWizardPageManager;

public class SaveWizardPageManager implements IFinishingWizardPageManager {

  private final SaveWizardModel model;

  private final SaveLocationWizardPage saveLocationPage;
  private final SaveAuthorizationPage saveAuthorizationPage;
  private final IWizardPageManager additionalPageManager;

  public SaveWizardPageManager(IWizardConfiguration wizard, String title, SaveWizardModel model,
      final ISaveHandler typeHandler) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    SaveConfiguration configuration = model.getConfiguration();
    additionalPageManager = typeHandler.createAdditionalPageManager(wizard, title);
    IFinishStrategy finishStrategy = new IFinishStrategy() {

      @Override
      public boolean canFinish() {
        IWizardPage additionalStartPage = additionalPageManager.getStartPage();
        return additionalStartPage == null || additionalPageManager.getStartPage().canFinish();
      }
    };
    SaveLocationDialogPage dialogPage = new SaveLocationDialogPage(title,
        configuration.getSaveDescription(), typeHandler);
    saveLocationPage = new SaveLocationWizardPage(wizard, dialogPage, finishStrategy);
    saveAuthorizationPage = new SaveAuthorizationPage(wizard, title, configuration, model,
        finishStrategy);
  }

  @Override
  public boolean performFinish(Component parentComponent) {
    return model.getCurrentTypeHandler().save(model, parentComponent);
  }

  @Override
  public IWizardPage getNextPage(IWizardPage page) {
    // Reassigning page lets a skipped authorization page fall through to the next check, so the
    // location page leads straight to the handler's start page.
    if (page == saveLocationPage) {
      page = saveAuthorizationPage;
      if (saveAuthorizationPage.isApplicable()) {
        return page;
      }
    }
    if (page == saveAuthorizationPage) {
      return additionalPageManager.getStartPage();
    }
    // Any other page belongs to the handler's own pages, which decide their order.
    return additionalPageManager.getNextPage(page);
  }

  @Override
  public IWizardPage getPreviousPage(IWizardPage page) {
    // Mirrors getNextPage: from the handler's first page, go back to authorization if it applies,
    // otherwise fall through to the location page.
    if (page == additionalPageManager.getStartPage()) {
      page = saveAuthorizationPage;
      if (saveAuthorizationPage.isApplicable()) {
        return page;
      }
    }
    if (page == saveAuthorizationPage) {
      return saveLocationPage;
    }
    if (page == saveLocationPage) {
      // The location page is the start page, so nothing comes before it.
      return null;
    }
    return additionalPageManager.getPreviousPage(page);
  }

  @Override
  public IWizardPage getStartPage() {
    return saveLocationPage;
  }
}
