/*
 * Gathers the objects the license manager window shares: the frame, the persister, both licenses,
 * the license info read once at construction, and a table model and view built on that info.
 * Callers reach each of them through the getters, and none is replaced after construction.
 */
package de.gallanix.cadenza.licensemanager;

import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.ICadenzaWebLicense;
import de.gallanix.cadenza.core.license.ILicenseInfo;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.license.persistence.ILicenseInfoPersister;
import de.gallanix.cadenza.licensemanager.model.LicenseTableModel;
import de.gallanix.cadenza.licensemanager.view.LicenseManagerView;

import javax.swing.JFrame;

public class LicenseManagerMediator
{
    private final JFrame parentComponent;
    private final ILicenseInfoPersister licenseInfoPersister;
    private final ICadenzaProLicense cadenzaProLicense;
    private final ILicenseInfo licenseInfo;
    private final LicenseManagerView licenseManagerView;
    private final LicenseTableModel licenseTableModel;
    private final ICadenzaWebLicense cadenzaWebLicense;

    /**
     * The license info must be read first because the table model is built from it. A
     * LicenseException from the persister ends construction before any view exists. The view
     * receives this mediator last, so every other field is already assigned if it calls the
     * getters while being built.
     */
    public LicenseManagerMediator(final JFrame frame, final ILicenseInfoPersister licenseInfoPersister,
        final ICadenzaProLicense cadenzaProLicense, final ICadenzaWebLicense cadenzaWebLicense)
            throws LicenseException {

        parentComponent = frame;
        this.licenseInfoPersister = licenseInfoPersister;
        this.cadenzaProLicense = cadenzaProLicense;
        this.cadenzaWebLicense = cadenzaWebLicense;
        licenseInfo = licenseInfoPersister.readLicenseInfo();
        licenseTableModel = new LicenseTableModel(licenseInfo);
        licenseManagerView = new LicenseManagerView(this);
    }

    public ILicenseInfoPersister getLicenseInfoPersister() {
        return licenseInfoPersister;
    }

    public JFrame getParentComponent() {
        return parentComponent;
    }

    public LicenseManagerView getLicenseManagerView() {
        return licenseManagerView;
    }

    public ILicenseInfo getLicenseInfo() {
        return licenseInfo;
    }

    public ICadenzaProLicense getCadenzaProLicense() {
        return cadenzaProLicense;
    }

    public LicenseTableModel getLicenseTableModel() {
        return licenseTableModel;
    }

    public ICadenzaWebLicense getCadenzaWebLicense() {
        return cadenzaWebLicense;
    }

}
