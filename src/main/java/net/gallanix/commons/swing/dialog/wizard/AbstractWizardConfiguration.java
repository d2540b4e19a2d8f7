package net.gallanix.commons.swing.dialog.wizard;

import java.awt.Component;

/** Defaults of a wizard configuration: finishing succeeds, pages are built when shown. */
public abstract class AbstractWizardConfiguration implements IWizardConfiguration {

  /**
   * Finishing does no work and lets the wizard close.
   */
  @Override
  public boolean performFinish(Component parentComponent) {
    return true;
  }

  /**
   * Pages build their content when first shown, not before the wizard opens.
   */
  @Override
  public boolean shallInitializePagesFromData() {
    return false;
  }

  /**
   * Window title used whenever the shown page has no title of its own.
   */
  @Override
  public String getDefaultTitle() {
    return "Assistent";
  }
}
