/*
 * Shows the license details on the left and the remaining free license counts on the right. The
 * constructor builds both panels through initGui and then registers the panel with the mediator's
 * license table model, so every table change calls updateFreeFeatureCount. That method reads the
 * mediator's license info and Pro license, works out free = maximum minus used, and writes the
 * result into the labels created by createLicenseCountsPanel. The Cadenza label is held in
 * freeCadenzaLicensesValueLabel and the per-feature labels in licenseFeaturesCount, keyed by
 * feature type. Wherever a maximum equals Integer.MAX_VALUE, a resource text for unlimited
 * quantity is shown instead of a number.
 */
package de.gallanix.cadenza.licensemanager.view;

import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.ILicenseInfo;
import de.gallanix.cadenza.core.license.ProLicenseChecker;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;
import de.gallanix.cadenza.licensemanager.LicenseManagerMediator;
import de.gallanix.cadenza.licensemanager.LicenseManagerResources;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class LicenseManagerInfoPanel extends JPanel implements TableModelListener {

  private static final LicenseManagerResources resources = LicenseManagerResources.getInstance();

  private final LicenseManagerMediator licenseManagerMediator;
  /**
   * Created in createLicenseCountsPanel, so updateFreeFeatureCount works only after that method
   * has run.
   */
  private JLabel freeCadenzaLicensesValueLabel;
  /**
   * Maps each LicenseFeatureType from getAll to the JLabel that shows its free count; filled in
   * createLicenseCountsPanel.
   */
  private final Map licenseFeaturesCount;

  public LicenseManagerInfoPanel(LicenseManagerMediator licenseManagerMediator) {
    super(new GridBagLayout());
    this.licenseManagerMediator = licenseManagerMediator;
    this.licenseFeaturesCount = new HashMap();
    // initGui already calls updateFreeFeatureCount once, so the labels have text before any table
    // event arrives.
    initGui();
    licenseManagerMediator.getLicenseTableModel().addTableModelListener(this);
  }

  private void initGui() {
    final GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(3, 3, 3, 3);
    c.anchor = GridBagConstraints.NORTH;
    c.gridx = 0;
    c.gridy = 0;
    add(createLicenseAboutTextPanel(), c);

    c.gridx = 1;
    c.gridy = 0;
    add(createLicenseCountsPanel(), c);
  }

  private JPanel createLicenseAboutTextPanel() {
    final JPanel aboutTextPanel = new JPanel(new GridBagLayout());
    final Border etchedBorder = BorderFactory.createEtchedBorder();
    aboutTextPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,
        resources.getString("LicenseManagerInfoPanel.LicenseInfoTitle")));//$NON-NLS-1$
    final GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    final ICadenzaProLicense cadenzaProLicense = licenseManagerMediator.getCadenzaProLicense();

    final JLabel licenseTypeLabel = new JLabel(resources.getString("LicenseManagerInfoPanel.LicenseType"));//$NON-NLS-1$
    // Defaults to the standard license text and switches to the demo text only when the Pro
    // license reports isDemo.
    String licenseTypeValueText = resources.getString("LicenseManagerInfoPanel.StandardLicense");//$NON-NLS-1$
    if (cadenzaProLicense.isDemo()) {
      licenseTypeValueText = resources.getString("LicenseManagerInfoPanel.DemoLicense");//$NON-NLS-1$
    }
    final JLabel licenseTypeValueLabel = new JLabel(licenseTypeValueText);
    c.insets = new Insets(5, 5, 2, 5);
    c.gridx = 0;
    c.gridy = 0;
    aboutTextPanel.add(licenseTypeLabel, c);
    c.gridx = 1;
    c.gridy = 0;
    aboutTextPanel.add(licenseTypeValueLabel, c);

    final JLabel licenseCustomerLabel = new JLabel(resources.getString("LicenseManagerInfoPanel.LicensedFor"));//$NON-NLS-1$
    final JLabel licenseCustomerValue = new JLabel(cadenzaProLicense.getCustomer());
    c.insets = new Insets(2, 5, 2, 5);
    c.gridx = 0;
    c.gridy = 1;
    aboutTextPanel.add(licenseCustomerLabel, c);
    c.gridx = 1;
    c.gridy = 1;
    aboutTextPanel.add(licenseCustomerValue, c);

    final JLabel licenseFeaturesLabel = new JLabel(
        resources.getString("LicenseManagerInfoPanel.LicensedModules"));//$NON-NLS-1$
    // Licensed features are the keys of the feature count map, so they are listed in that map's
    // iteration order.
    final Set features = cadenzaProLicense.getFeatureTypesCount().keySet();
    String licenseFeaturesValueText = ""; //$NON-NLS-1$
    if (features.size() == 0) {
      licenseFeaturesValueText = resources.getString("LicenseManagerInfoPanel.None");//$NON-NLS-1$
    } else {
      Iterator iter = features.iterator();
      while (iter.hasNext()) {
        LicenseFeatureType featureType = (LicenseFeatureType) iter.next();
        licenseFeaturesValueText += featureType.getName() + ", "; //$NON-NLS-1$
      }
      // Removes the trailing separator, for example "A, B, " becomes "A, B". This branch runs only
      // when at least one name was appended, so the string always has at least two characters.
      licenseFeaturesValueText = licenseFeaturesValueText.substring(0, licenseFeaturesValueText
          .length() - 2);
    }
    final JLabel licenseFeaturesValue = new JLabel(licenseFeaturesValueText);
    c.gridx = 0;
    c.gridy = 2;
    aboutTextPanel.add(licenseFeaturesLabel, c);
    c.gridx = 1;
    c.gridy = 2;
    aboutTextPanel.add(licenseFeaturesValue, c);

    final JLabel licenseExpireDateLabel = new JLabel(
        resources.getString("LicenseManagerInfoPanel.ExpireDate"));//$NON-NLS-1$
    String expireDate;
    // A null expiry date means the license is not limited in time.
    if (cadenzaProLicense.getExpireDate() == null) {
      expireDate = resources.getString("LicenseManagerInfoPanel.UnlimitedInTime");//$NON-NLS-1$
    } else {
      // Uses the default locale's date style.
      final DateFormat dateFormat = DateFormat.getDateInstance();
      expireDate = dateFormat.format(cadenzaProLicense.getExpireDate());
    }
    final JLabel licenseExpireDateValue = new JLabel(expireDate);
    c.gridx = 0;
    c.gridy = 3;
    aboutTextPanel.add(licenseExpireDateLabel, c);
    c.gridx = 1;
    c.gridy = 3;
    aboutTextPanel.add(licenseExpireDateValue, c);

    final JLabel licenseCadenzaCountLabel = new JLabel(
        resources.getString("LicenseManagerInfoPanel.CadenzaLicenseCount"));//$NON-NLS-1$
    final JLabel licenseCadenzaCountValue = new JLabel(getCountText(cadenzaProLicense
        .getCadenzaProClientCount().intValue()));
    c.gridx = 0;
    c.gridy = 4;
    aboutTextPanel.add(licenseCadenzaCountLabel, c);
    c.gridx = 1;
    c.gridy = 4;
    aboutTextPanel.add(licenseCadenzaCountValue, c);

    Map cadenzaFeaturesCount = cadenzaProLicense.getFeatureTypesCount();
    // Rows 0 to 4 hold the fixed entries. Each licensed feature gets a count row starting at 5,
    // and the concurrent web users row goes on the row after the last feature. With two licensed
    // features, for example, the feature rows are 5 and 6 and the web users row is 7.
    int index = 5;
    Iterator iter = cadenzaFeaturesCount.keySet().iterator();
    while (iter.hasNext()) {
      LicenseFeatureType featureType = (LicenseFeatureType) iter.next();
      final JLabel licenseFeatureCountLabel = new JLabel(resources.getString(
          "LicenseManagerInfoPanel.CadenzaModuleCount", featureType.getName()));//$NON-NLS-1$
      // The map values are cast to Integer, so getFeatureTypesCount must hold Integer counts.
      int cadenzaLicenseCount = ((Integer) cadenzaFeaturesCount.get(featureType)).intValue();
      final JLabel licenseFeatureCountValue = new JLabel(getCountText(cadenzaLicenseCount));
      c.gridx = 0;
      c.gridy = index;
      aboutTextPanel.add(licenseFeatureCountLabel, c);
      c.gridx = 1;
      c.gridy = index;
      aboutTextPanel.add(licenseFeatureCountValue, c);
      index++;
    }

    final JLabel licenseMaxConcurrentUsersLabel = new JLabel(
        resources.getString("LicenseManagerInfoPanel.MaxConcurrentWebUsers"));//$NON-NLS-1$
    final JLabel licenseMaxConcurrentUsersValue = new JLabel(getCountText(licenseManagerMediator
        .getCadenzaWebLicense().getConcurrentCount().intValue()));
    // The last row gets a bottom inset of 5, matching the top inset of 5 on the first row.
    c.insets = new Insets(2, 5, 5, 5);
    c.gridx = 0;
    c.gridy = index;
    aboutTextPanel.add(licenseMaxConcurrentUsersLabel, c);
    c.gridx = 1;
    c.gridy = index;
    aboutTextPanel.add(licenseMaxConcurrentUsersValue, c);

    return aboutTextPanel;
  }

  private JPanel createLicenseCountsPanel() {
    final JPanel licenseCountsPanel = new JPanel(new GridBagLayout());
    final Border etchedBorder = BorderFactory.createEtchedBorder();
    licenseCountsPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,
        resources.getString("LicenseManagerInfoPanel.LicenseDistribution")));//$NON-NLS-1$
    final GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.NORTH;
    c.insets = new Insets(5, 5, 2, 5);
    c.gridx = 0;
    c.gridy = 0;
    // The first row uses a top inset of 5; the feature rows below switch to 2.
    c.gridwidth = 1;

    final JLabel freeCadenzaLicensesLabel = new JLabel(
        resources.getString("LicenseManagerInfoPanel.FreeCadenzaLicenses"));//$NON-NLS-1$
    licenseCountsPanel.add(freeCadenzaLicensesLabel, c);
    c.gridx = 1;
    c.gridy = 0;

    // text is filled in by updateFreeFeatureCount
    this.freeCadenzaLicensesValueLabel = new JLabel();
    licenseCountsPanel.add(freeCadenzaLicensesValueLabel, c);

    LicenseFeatureType[] featureTypes = LicenseFeatureType.getAll();
    for (int i = 0; i < featureTypes.length; i++) {
      LicenseFeatureType featureType = featureTypes[i];
      final JLabel freeFeatureLicenses = new JLabel(resources.getString(
          "LicenseManagerInfoPanel.FreeLicenses", featureType.getName()));//$NON-NLS-1$
      c.insets = new Insets(2, 5, 2, 5);
      c.gridx = 0;
      c.gridy = i + 1;
      licenseCountsPanel.add(freeFeatureLicenses, c);
      final JLabel freeFeatureCount = new JLabel();
      c.gridx = 1;
      c.gridy = i + 1;
      licenseCountsPanel.add(freeFeatureCount, c);
      // Registers the label so updateFreeFeatureCount can find it by feature type later.
      licenseFeaturesCount.put(featureType, freeFeatureCount);
    }
    // Runs only after every value label exists, because the update writes into all of them.
    updateFreeFeatureCount();
    c.gridx = 0;
    c.gridwidth = 2;
    c.gridy = featureTypes.length + 1;
    // A two-column filler label with weight 1 takes up the extra vertical space, so the count rows
    // stay packed at the top.
    c.weighty = 1;
    c.fill = GridBagConstraints.BOTH;
    licenseCountsPanel.add(new JLabel(""), c); //$NON-NLS-1$

    return licenseCountsPanel;
  }

  @Override
  public void tableChanged(final TableModelEvent e) {
    updateFreeFeatureCount();
  }

  private void updateFreeFeatureCount() {
    final ILicenseInfo licenseInfo = licenseManagerMediator.getLicenseInfo();
    final int maxCadenzaLicenses = licenseManagerMediator.getCadenzaProLicense()
        .getCadenzaProClientCount();
    // Free Cadenza licenses are the maximum minus the number of license entities, for example max
    // 10 with 3 entities shows "7". If the maximum is Integer.MAX_VALUE, the unlimited text is
    // shown whatever the entity count.
    freeCadenzaLicensesValueLabel.setText(getCountText(maxCadenzaLicenses, maxCadenzaLicenses
        - licenseInfo.getLicenseEntityCount()));

    // Only feature types present in the used-count map are updated; labels for other types keep
    // their current text.
    final Map usedFeatureCount = ProLicenseChecker.getUsedFeatureCounts(licenseInfo);
    final Map maxFeatureCount = licenseManagerMediator.getCadenzaProLicense()
        .getFeatureTypesCount();
    Iterator iter = usedFeatureCount.keySet().iterator();
    while (iter.hasNext()) {
      LicenseFeatureType featureType = (LicenseFeatureType) iter.next();
      int usedCount = ((Integer) usedFeatureCount.get(featureType)).intValue();
      // The maximum comes from the Pro license's feature count map, and the free value is shown as
      // maxCount - usedCount, for example 5 - 2 gives "3".
      int maxCount = ((Integer) maxFeatureCount.get(featureType)).intValue();
      JLabel countLabel = (JLabel) licenseFeaturesCount.get(featureType);
      countLabel.setText(getCountText(maxCount, maxCount - usedCount));
    }
  }

  /**
   * Shows the count itself, or the unlimited text when the count is Integer.MAX_VALUE.
   */
  private String getCountText(int count) {
    return getCountText(count, count);
  }

  /**
   * The unlimited check uses count, the maximum, while valueToDesplay is the number shown
   * otherwise. This lets the free value be shown without testing the free value itself for
   * unlimited.
   */
  private String getCountText(int count, int valueToDesplay) {
    if (count == Integer.MAX_VALUE) {
      return resources.getString("LicenseManagerInfoPanel.UnlimitedInQuantity");//$NON-NLS-1$
    }
    return "" + valueToDesplay; //$NON-NLS-1$
  }
}
