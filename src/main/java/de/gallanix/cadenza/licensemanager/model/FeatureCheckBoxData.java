/*
 * Keeps one wrapped check box per license feature and keeps their enabled state in line with the
 * features the pro license allows for the current license info. Each putFeature call and each
 * table model event recomputes availability for all boxes and clears their ticks.
 * getSelectedFeatures collects the ticked boxes, while resetFeatureCheckBox only clears the ticks.
 */
package de.gallanix.cadenza.licensemanager.model;

import de.gallanix.cadenza.core.license.ProLicenseChecker;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;
import de.gallanix.cadenza.licensemanager.LicenseManagerMediator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class FeatureCheckBoxData implements TableModelListener {
    private final LicenseManagerMediator licenseToolMediator;
    private final Map<LicenseFeatureType, FeatureCheckBox> featureCheckBoxMap;

    public FeatureCheckBoxData(final LicenseManagerMediator licenseToolMediator) {
        this.licenseToolMediator = licenseToolMediator;
        featureCheckBoxMap = new HashMap<LicenseFeatureType, FeatureCheckBox>();
    }

    /**
     * Putting a feature that is already present replaces its box. The refresh then runs over every
     * box, so ticks made earlier on the other boxes are lost as well.
     */
    public void putFeature(
            final LicenseFeatureType feature,
            final FeatureCheckBox checkBox) {

        featureCheckBoxMap.put(feature, checkBox);
        updateFeatureCheckBox();
    }

    /**
     * Returns null for a feature that was never put, as HashMap.get does.
     */
    public FeatureCheckBox getCheckBox(final LicenseFeatureType feature) {
        return featureCheckBoxMap.get(feature);
    }

    /**
     * Builds a new set on each call, and a ticked box counts even when it is disabled.
     */
    public Set<LicenseFeatureType> getSelectedFeatures() {
        final Set<LicenseFeatureType> selectedFeatures = new HashSet<LicenseFeatureType>();

        final Iterator<LicenseFeatureType> iter = featureCheckBoxMap.keySet().iterator();
        while (iter.hasNext()) {
            final LicenseFeatureType feature = iter.next();
            final FeatureCheckBox featureCheckBox = featureCheckBoxMap.get(feature);

            if (featureCheckBox.isSelected()) {
                selectedFeatures.add(feature);
            }
        }
        return selectedFeatures;
    }

    /**
     * Fetches the available set from ProLicenseChecker once per refresh, using the mediator's pro
     * license and license info. A box is enabled only when its feature is in that set, and every
     * box is unticked.
     */
    private void updateFeatureCheckBox() {
        final Set<LicenseFeatureType> availableFeatures = ProLicenseChecker
                .getAvailableFeatureTypes(licenseToolMediator.getCadenzaProLicense(),
                        licenseToolMediator.getLicenseInfo());

        final Iterator<LicenseFeatureType> iter = featureCheckBoxMap.keySet().iterator();
        while (iter.hasNext()) {
            final LicenseFeatureType feature = iter.next();
            final FeatureCheckBox featureCheckBox = featureCheckBoxMap.get(feature);

            final boolean isAvailable = availableFeatures.contains(feature);
            featureCheckBox.setAvailable(isAvailable);
            featureCheckBox.setSelected(false);

        }
    }

    /**
     * Unlike the refresh, this leaves each box's enabled state unchanged.
     */
    public void resetFeatureCheckBox() {
        for (final LicenseFeatureType feature : featureCheckBoxMap.keySet()) {
            final FeatureCheckBox featureCheckBox = featureCheckBoxMap.get(feature);
            featureCheckBox.setSelected(false);
        }
    }

    /**
     * As a non-static inner class, a wrapper can only be created with an enclosing
     * FeatureCheckBoxData instance. Here "available" means the check box's enabled state.
     */
    public final class FeatureCheckBox {
        private final JCheckBox checkBox;

        public FeatureCheckBox(final JCheckBox checkBox) {
            this.checkBox = checkBox;
        }

        public boolean isAvailable() {
            return checkBox.isEnabled();
        }

        public void setAvailable(boolean isAvailable) {
            checkBox.setEnabled(isAvailable);
        }

        public boolean isSelected() {
            return checkBox.isSelected();
        }

        public void setSelected(boolean isSelected) {
            checkBox.setSelected(isSelected);
        }

        public JCheckBox getCheckBox() {
            return checkBox;
        }

    }

    /**
     * Every event triggers a full refresh, whatever rows or columns it names, so all feature boxes
     * are unticked.
     */
    @Override
    public void tableChanged(TableModelEvent e) {
        updateFeatureCheckBox();
    }

}
