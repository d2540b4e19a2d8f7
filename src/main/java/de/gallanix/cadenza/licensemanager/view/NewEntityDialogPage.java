/*
 * Dialog page that creates a license entity: performOperation builds it from the node id text,
 * wrapped as a ClientHostname, and the features selected in the shared feature data, then adds it
 * to the mediator's table model.
 */
package de.gallanix.cadenza.licensemanager.view;

import de.gallanix.cadenza.core.license.ClientHostname;
import de.gallanix.cadenza.core.license.LicenseEntity;
import de.gallanix.cadenza.licensemanager.LicenseManagerMediator;
import de.gallanix.cadenza.licensemanager.LicenseManagerResources;
import de.gallanix.cadenza.licensemanager.model.FeatureCheckBoxData;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

public class NewEntityDialogPage extends AbstractEntityDialogPage {

  private static final Logger logger = Logging.getLogger(NewEntityDialogPage.class);

  /**
   * Resolved once when the class loads, and returned as both title and description.
   */
  public static final String NEW_ENTRY_TITLE = LicenseManagerResources.getInstance().getString("NewEntityDialogPage.Title"); //$NON-NLS-1$

  public NewEntityDialogPage(LicenseManagerMediator licenseToolMediator, FeatureCheckBoxData featureData) {
    super(licenseToolMediator, featureData);
  }

  @Override
  public void performOperation() {
    LicenseEntity licenseEntity = new LicenseEntity(new ClientHostname(nodeIdTextField.getText()), featureData.getSelectedFeatures());
    licenseToolMediator.getLicenseTableModel().addLicenseEntity(licenseEntity);
    logger.info("Adding a license entity: " + licenseEntity); //$NON-NLS-1$
  }

  @Override
  public String getTitle() {
    return NEW_ENTRY_TITLE;
  }

  public String getDescription() {
    return NEW_ENTRY_TITLE;
  }

}
