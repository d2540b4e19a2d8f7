package de.gallanix.cadenza.pro.view.opendialog;

import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

/**
 * Supplies the saved templates offered by the template open dialog.
 */
public interface ISaveDataTemplateProvider {

  /**
   * Returns the templates that the dialog lists.
   */
  public ISavedTemplateData[] getSaveTemplateData();
}
