/*
 * Describes the module to the platform with fixed display texts, and reports through
 * isSupportModuleOnly that it is not a support-only module.
 */
package de.gallanix.cadenza.repositorymanager.module;

import de.gallanix.cadenza.core.module.IModuleDescription;

public class RepositoryManagerModuleDescription implements IModuleDescription {

    @Override
    public boolean isSupportModuleOnly() {
        return false;
    }

    @Override
    public String getShortName() {
        // The display texts are literal German strings, not looked up through the resource class;
        // the NON-NLS markers keep them out of externalization checks.
        return "Repository-Verwaltung"; //$NON-NLS-1$
    }

    @Override
    public String getDescription() {
        return "Bindet das Werkzeug zum Verwalten des Repositories ein"; //$NON-NLS-1$
    }

    @Override
    public String getCustomer() {
        return "generisch"; //$NON-NLS-1$
    }

}
