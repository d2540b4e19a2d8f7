/*
 * Builds the shared dialog page for entering a client hostname and ticking feature checkboxes.
 * createContent lays out the hostname field and one checkbox per feature type, keeping the
 * checkboxes in the FeatureCheckBoxData passed in. createCurrentMessage checks the input against
 * the mediator's license info and returns the message for the first problem found. performOk runs
 * the subclass's performOperation and then clears the hostname, while performCancel also resets
 * the checkboxes. createContent must run before any method that reads nodeIdTextField.
 */
package de.gallanix.cadenza.licensemanager.view;

import de.gallanix.cadenza.core.license.ClientHostname;
import de.gallanix.cadenza.core.license.IClientId;
import de.gallanix.cadenza.core.license.ILicenseInfo;
import de.gallanix.cadenza.core.license.ProLicenseChecker;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;
import de.gallanix.cadenza.licensemanager.LicenseManagerMediator;
import de.gallanix.cadenza.licensemanager.LicenseManagerResources;
import de.gallanix.cadenza.licensemanager.model.FeatureCheckBoxData;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public abstract class AbstractEntityDialogPage extends AbstractDialogPage {

  private static final LicenseManagerResources resources = LicenseManagerResources.getInstance();

  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("AbstractEntityDialogPage.DefaultMessage")); //$NON-NLS-1$

  private static final IBasicMessage NODE_ID_MESSAGE = new BasicMessage(
      resources.getString("AbstractEntityDialogPage.NodeIdMessage"), MessageType.ERROR); //$NON-NLS-1$

  private static final IBasicMessage NODE_ID_DUPLICATED_MESSAGE = new BasicMessage(
      resources.getString("AbstractEntityDialogPage.NodeIdDuplicatedMessage"), MessageType.ERROR); //$NON-NLS-1$

  private static final IBasicMessage ONLY_NODE_ID_MESSAGE = new BasicMessage(
      resources.getString("AbstractEntityDialogPage.OnlyNodeIdMessage"), MessageType.INFORMATION); //$NON-NLS-1$

  protected LicenseManagerMediator licenseToolMediator;
  protected FeatureCheckBoxData featureData;
  /**
   * Created only in createContent and null until then, so getNodeId, createCurrentMessage,
   * existClientId, requestFocus, performOk and performCancel all need createContent to have run
   * first.
   */
  protected JTextField nodeIdTextField;

  public AbstractEntityDialogPage(LicenseManagerMediator licenseToolMediator,
      FeatureCheckBoxData featureData) {
    // The page shows DEFAULT_MESSAGE until validation returns a different message.
    super(DEFAULT_MESSAGE);
    this.licenseToolMediator = licenseToolMediator;
    this.featureData = featureData;
  }

  @Override
  public JComponent createContent() {
    final JPanel dialogPanel = new JPanel(new GridBagLayout());
    final GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(3, 3, 3, 3);

    // Hostname
    final JLabel nodeIdLabel = new JLabel(resources.getString("AbstractEntityDialogPage.Hostname")); //$NON-NLS-1$
    nodeIdTextField = new JTextField(15);
    // Every edit of the hostname notifies the listener from getCheckInputValidListener, so the
    // input is checked again as the user types.
    nodeIdTextField.getDocument().addDocumentListener(getCheckInputValidListener());

    c.gridx = 0;
    c.gridy = 0;
    dialogPanel.add(nodeIdLabel, c);

    c.gridx = 1;
    c.gridy = 0;
    dialogPanel.add(nodeIdTextField, c);

    // Features
    c.gridx = 0;
    c.gridy = 1;
    dialogPanel.add(getCadenzaFeatureCheckPanel(), c);

    return dialogPanel;
  }

  private JPanel getCadenzaFeatureCheckPanel() {
    final JPanel panel = new JPanel(new GridBagLayout());
    final GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(3, 3, 3, 3);
    // Feature types that the Pro license and the current license info leave free; features outside
    // this set get disabled checkboxes below.
    final Set availableFeatures = ProLicenseChecker.getAvailableFeatureTypes(
        licenseToolMediator.getCadenzaProLicense(), licenseToolMediator.getLicenseInfo());
    final LicenseFeatureType[] allFeatures = LicenseFeatureType.getAll();
    for (int i = 0; i < allFeatures.length; i++) {
      final LicenseFeatureType feature = allFeatures[i];
      // A checkbox already in featureData is reused, so building the content again does not create
      // duplicate boxes; a new box is created and stored only on first use.
      FeatureCheckBoxData.FeatureCheckBox featureCheckBox = featureData.getCheckBox(feature);
      if (featureCheckBox == null) {
        featureCheckBox = featureData.new FeatureCheckBox(new JCheckBox(feature.getName()));
        featureData.putFeature(feature, featureCheckBox);
      }
      // Every box starts unticked. Availability is only ever set to false here, never back to
      // true, so a box disabled on an earlier build stays disabled.
      featureCheckBox.setSelected(false);
      if (!availableFeatures.contains(feature)) {
        featureCheckBox.setAvailable(false);
      }

      c.gridx = 0;
      // One row per feature, in the order LicenseFeatureType.getAll returns them.
      c.gridy = i;
      panel.add(featureCheckBox.getCheckBox(), c);
    }
    return panel;
  }

  public String getNodeId() {
    return nodeIdTextField.getText();
  }

  /**
   * The checks run in a fixed order and the first match wins. For example, an empty hostname
   * returns NODE_ID_MESSAGE even when no features are available. The no-features case is only
   * informational, unlike the two error messages.
   */
  public IBasicMessage createCurrentMessage() {
    if (nodeIdTextField.getText() == null || nodeIdTextField.getText().length() == 0) {
      return NODE_ID_MESSAGE;
    }
    if (existClientId()) {
      return NODE_ID_DUPLICATED_MESSAGE;
    }
    if (ProLicenseChecker.getAvailableFeatureTypes(
        licenseToolMediator.getCadenzaProLicense(), licenseToolMediator.getLicenseInfo()).isEmpty()) {
      return ONLY_NODE_ID_MESSAGE;
    }
    return DEFAULT_MESSAGE;
  }

  protected boolean existClientId() {
    final IClientId clientId = new ClientHostname(nodeIdTextField.getText());
    final ILicenseInfo licenseInfo = licenseToolMediator.getLicenseInfo();
    if (licenseInfo.getLicenseEntity(clientId) != null) {
      return true;
    }
    return false;
  }

  public void requestFocus() {
    nodeIdTextField.requestFocus();
  }

  /**
   * Always returns true. Only the hostname is cleared here; the checkbox state is kept, unlike in
   * performCancel.
   */
  public boolean performOk() {
    performOperation();
    updateDialogPage();
    return true;
  }

  /**
   * Called before the hostname is cleared, so implementations can still read it through getNodeId.
   */
  public abstract void performOperation();

  private void updateDialogPage() {
    nodeIdTextField.setText(""); //$NON-NLS-1$
  }

  public boolean performCancel() {
    resetDialogPage();
    return true;
  }

  private void resetDialogPage() {
    featureData.resetFeatureCheckBox();
    nodeIdTextField.setText(""); //$NON-NLS-1$
  }
}
