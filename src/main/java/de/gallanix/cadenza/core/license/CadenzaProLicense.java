/*
 * Extends the basic license with a client count and per-feature counts, and renders them as texts
 * for a splash screen, an about dialog and plain output. A feature counts as licensed only when
 * its count in the map is above zero. The about text also drops licensed features that the given
 * feature set reports as disabled, so those appear among the unlicensed modules, while the plain
 * text uses the license map alone. Both texts show the expiry date in the default locale's date
 * format, or an unlimited marker when it is null.
 */
package de.gallanix.cadenza.core.license;

import de.gallanix.cadenza.core.license.feature.ILicenseFeatureSet;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.gallanix.commons.core.util.StringUtilities;

public class CadenzaProLicense extends CadenzaLicense implements ICadenzaProLicense {

  private final Integer cadenzaProClientCount;

  /**
   * Maps each feature type to its licensed count; the map passed in is stored as is and is what
   * getFeatureTypesCount returns.
   */
  private final Map<LicenseFeatureType, Integer> cadenzaModulesCount;

  public CadenzaProLicense(
      final String customer,
      final Date expireDate,
      final boolean demo,
      final int cadenzaProClientCount,
      final Map<LicenseFeatureType, Integer> cadenzaModulesCount) {
    super(customer, expireDate, demo);
    this.cadenzaProClientCount = new Integer(cadenzaProClientCount);
    this.cadenzaModulesCount = cadenzaModulesCount;
  }

  public CadenzaProLicense(
      final ICadenzaLicense cadenzaLicense,
      final int cadenzaProClientCount,
      final Map<LicenseFeatureType, Integer> cadenzaModulesCount) {
    // Takes customer, expiry date and demo flag from an existing license and adds the pro-specific
    // counts.
    this(
        cadenzaLicense.getCustomer(),
        cadenzaLicense.getExpireDate(),
        cadenzaLicense.isDemo(),
        cadenzaProClientCount,
        cadenzaModulesCount);
  }

  @Override
  public Integer getCadenzaProClientCount() {
    return cadenzaProClientCount;
  }

  @Override
  public Map<LicenseFeatureType, Integer> getFeatureTypesCount() {
    return cadenzaModulesCount;
  }

  @Override
  public String getSplashText() {
    String customer = getCustomer();
    // Without a customer name no splash text is produced; callers get null rather than an empty
    // HTML page.
    if (StringUtilities.isNullOrEmpty(customer)) {
      return null;
    }
    return new MessageFormat(
        "<html><body>Lizenziert für {0}</body></html>").format(new Object[] { customer });
  }

  @Override
  public String getAboutText(ILicenseFeatureSet licenseFeatureSet) {
    String type = "Standardlizenz";
    if (isDemo()) {
      type = "Demolizenz";
    }
    String licenseType = new MessageFormat("\n<br>Lizenztyp: {0}\n").format(new Object[] { type });
    String customer = new MessageFormat("<br>Lizenziert für: {0}\n").format(
        new Object[] { getCustomer() });
    Set<LicenseFeatureType> allFeatures = new HashSet<LicenseFeatureType>();
    allFeatures.addAll(Arrays.asList(LicenseFeatureType.getAll()));
    // only list features as not licensed if it is not covered during the client setup
    Set<LicenseFeatureType> licensedFeatures = removeClientFeatures(licenseFeatureSet);
    // What remains are the features that are not licensed or not enabled; e.g. with all types A,
    // B, C, counts A=3 and B=0, and A disabled in the set, the licensed set ends empty and all
    // three are listed.
    allFeatures.removeAll(licensedFeatures);
    Object[] features = allFeatures.toArray(new LicenseFeatureType[allFeatures.size()]);
    String template;
    // An empty result is replaced by the single word for none, so the module line is not left
    // blank.
    if (features.length == 0) {
      template = "{0}";
      features = new Object[] { "keine" };
    }
    else {
      template = "";
      for (int i = 0; i < features.length; i++) {
        template += ",{" + i + "}";
      }
      template = template.substring(1);
    }
    String notLicensedFeatures = new MessageFormat("<br>Nichtlizenzierte Module: {0}\n").format(features);
    String date;
    if (getExpireDate() == null) {
      date = "unbefristet";
    }
    else {
      DateFormat dateFormat = DateFormat.getDateInstance();
      date = dateFormat.format(getExpireDate());
    }
    String expireDate = new MessageFormat("<br>Gültigkeitszeitraum: {0}\n").format(new Object[] { date });
    // The four parts appear in the order type, customer, expiry, unlicensed modules, not in the
    // order they were built.
    String licenseTemplate = "<html><body>{0}{1}{2}{3}</body></html>";
    String licenseHtml = new MessageFormat(licenseTemplate).format(new Object[] {
        licenseType, customer, expireDate, notLicensedFeatures });
    return licenseHtml;
  }

  /**
   * Works on a fresh set from getLicensedFeatures and collects removals first, because removing
   * from a HashSet while iterating it with for-each would throw ConcurrentModificationException.
   */
  private Set<LicenseFeatureType> removeClientFeatures(ILicenseFeatureSet licenseFeatureSet) {
    Set<LicenseFeatureType> licensedFeatures = getLicensedFeatures();
    Set<LicenseFeatureType> licenseFeaturesToRemove = new HashSet<LicenseFeatureType>();
    for (LicenseFeatureType featureType : licensedFeatures) {
      if (!licenseFeatureSet.isFeatureEnabled(featureType)) {
        licenseFeaturesToRemove.add(featureType);
      }
    }
    licensedFeatures.removeAll(licenseFeaturesToRemove);
    return licensedFeatures;
  }

  @SuppressWarnings("boxing")
  @Override
  public String getPlainText() {
    String type = "Standardlizenz";
    if (isDemo()) {
      type = "Demolizenz";
    }
    String licenseType = new MessageFormat("\nLizenztyp: {0}\n").format(new Object[] { type });
    String customer = new MessageFormat("Lizenziert für: {0}\n").format(
        new Object[] { getCustomer() });
    Set<LicenseFeatureType> allFeatures = new HashSet<LicenseFeatureType>();
    allFeatures.addAll(Arrays.asList(LicenseFeatureType.getAll()));
    // Unlike the about text, no feature set is consulted here, so licensed but disabled features
    // are not listed as unlicensed.
    allFeatures.removeAll(getLicensedFeatures());
    Object[] features = allFeatures.toArray(new LicenseFeatureType[allFeatures.size()]);
    String template;
    if (features.length == 0) {
      template = "{0}";
      features = new Object[] { "keine" };
    }
    else {
      template = "";
      for (int i = 0; i < features.length; i++) {
        template += ",{" + i + "}";
      }
      template = template.substring(1);
    }
    String notLicensedFeatures = new MessageFormat("Nichtlizenzierte Module: {0}\n").format(features);
    String date;
    if (getExpireDate() == null) {
      date = "unbefristet";
    }
    else {
      DateFormat dateFormat = DateFormat.getDateInstance();
      date = dateFormat.format(getExpireDate());
    }
    String expireDate = new MessageFormat("Gültigkeitszeitraum: {0}\n").format(new Object[] { date });
    // Each part already ends with a newline, so the extra newlines in this template leave a blank
    // line between parts.
    String licenseInfo = new MessageFormat("{0}\n{1}\n{2}\n{3}").format(new Object[] {
        licenseType, customer, expireDate, notLicensedFeatures });
    return licenseInfo;
  }

  @SuppressWarnings("boxing")
  private Set<LicenseFeatureType> getLicensedFeatures() {
    Set<LicenseFeatureType> licensedFeatures = new HashSet<LicenseFeatureType>();
    // A feature absent from the map or mapped to zero is treated as unlicensed; e.g. {A=2, B=0}
    // yields {A}.
    for (LicenseFeatureType featureType : getFeatureTypesCount().keySet()) {
      Integer count = getFeatureTypesCount().get(featureType);
      if (count.intValue() > 0) {
        licensedFeatures.add(featureType);
      }
    }
    return licensedFeatures;
  }
}
