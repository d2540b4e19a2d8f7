package net.gallanix.commons.swing.dialog.wizard;

import java.awt.Component;

/** The pages of a wizard, their order, and what finishing does. */
public interface IWizardConfiguration {

  /** Creates the pages; called once before the wizard is shown. */
  void addPages();

  /**
   * With null, the wizard shows no page and only cancel is enabled.
   */
  IBasicWizardPage getStartingPage();

  /** @return the page after the given one, or null */
  IBasicWizardPage getNextPage(IWizardPage page);

  /** @return the page before the given one, or null */
  IBasicWizardPage getPreviousPage(IWizardPage page);

  /** Does the work of the wizard; false keeps it open. */
  boolean performFinish(Component parentComponent);

  /**
   * Decides whether WizardDialog shows its help button at all.
   */
  boolean isHelpAvailable();

  /** @return whether all pages are to be built, from the data, before the wizard opens */
  boolean shallInitializePagesFromData();

  /**
   * Window title whenever the shown page has none.
   */
  String getDefaultTitle();
}
