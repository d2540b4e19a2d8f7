/*
 * Dialog page that edits the license entity at a given table index. It captures that entity when
 * constructed and fills the node id field and feature checkboxes from it once the base content is
 * created. On performOperation it replaces the row at the same index with an entity built from the
 * edited field and the selected features. The duplicate-client check is relaxed so that keeping
 * the entity's own id doesn't count as a clash.
 */
package de.gallanix.cadenza.licensemanager.view;

import de.gallanix.cadenza.core.license.ClientHostname;
import de.gallanix.cadenza.core.license.LicenseEntity;
import de.gallanix.cadenza.core.license.ProLicenseChecker;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;
import de.gallanix.cadenza.licensemanager.LicenseManagerMediator;
import de.gallanix.cadenza.licensemanager.LicenseManagerResources;
import de.gallanix.cadenza.licensemanager.model.FeatureCheckBoxData;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.Set;

import javax.swing.JComponent;

public class UpdateEntityDialogPage extends AbstractEntityDialogPage {

  private static final Logger logger = Logging.getLogger(UpdateEntityDialogPage.class);

  public static final String UPDATE_ENTRY_TITLE = LicenseManagerResources.getInstance().getString("UpdateEntityDialogPage.Title"); //$NON-NLS-1$

  private final int selectedEntity;
  private final LicenseEntity oldLicenseEntity;

  public UpdateEntityDialogPage(LicenseManagerMediator licenseToolMediator, final FeatureCheckBoxData featureData, int selectedEntity) {
    super(licenseToolMediator, featureData);
    this.selectedEntity = selectedEntity;
    // The entity is fetched once by index when the page is built; selectedEntity is reused as the
    // target row in performOperation.
    oldLicenseEntity = licenseToolMediator.getLicenseTableModel().getLicenseEntity(selectedEntity);
  }

  @Override
  public JComponent createContent() {
    JComponent component = super.createContent();
    // Filled after the base content is created, so the page opens showing the entity's current
    // values.
    setValuesFromEntity();
    return component;
  }
  
  private void setValuesFromEntity() {
    logger.info("Updating license Entity: " + oldLicenseEntity); //$NON-NLS-1$
    final Set featureTypesFromEntity = oldLicenseEntity.getFeatureTypes();
    final Set availableFeatures = ProLicenseChecker.getAvailableFeatureTypes(licenseToolMediator.getCadenzaProLicense(), licenseToolMediator.getLicenseInfo());
    // The entity's own features are added to those the pro license still reports as available, so
    // features it already holds stay selectable.
    availableFeatures.addAll(featureTypesFromEntity);
    
    final LicenseFeatureType[] allFeatures = LicenseFeatureType.getAll();
    for (LicenseFeatureType feature : allFeatures) {
      final FeatureCheckBoxData.FeatureCheckBox featureCheckBox = featureData.getCheckBox(feature);
      // Both checks only ever set true; checkboxes for features outside these sets keep whatever
      // state they already had.
      if (availableFeatures.contains(feature))
        featureCheckBox.setAvailable(true);
      if (featureTypesFromEntity.contains(feature)) 
        featureCheckBox.setSelected(true);
    }
    nodeIdTextField.setText(oldLicenseEntity.getClientId().toString());
  }

  @Override
  public void performOperation() {
    LicenseEntity licenseEntity = new LicenseEntity(new ClientHostname(nodeIdTextField.getText()), featureData.getSelectedFeatures());
    // Replaces the row in place at the original index instead of adding a new row.
    licenseToolMediator.getLicenseTableModel().setLicenseEntity(selectedEntity, licenseEntity);
    logger.info("Updated license entity: " + licenseEntity); //$NON-NLS-1$
  }

  @Override
  protected boolean existClientId() {
    // If the text still equals the entity's original id (compareTo returns 0 for equal strings),
    // there is no clash with itself; any other id goes through the base class's check.
    if (nodeIdTextField.getText().compareTo(oldLicenseEntity.getClientId().toString()) == 0) {
      return false;
    } else {
      return super.existClientId();
    }
  }

  @Override
  public String getTitle() {
    return UPDATE_ENTRY_TITLE;
  }

  public String getDescription() {
    return UPDATE_ENTRY_TITLE;
  }

}
