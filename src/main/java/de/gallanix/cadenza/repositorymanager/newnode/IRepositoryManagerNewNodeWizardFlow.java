/*
 * One new-node wizard flow: createPages supplies the wizard's pages, and after the wizard finishes
 * createItemDescription yields the item that the page manager adds to the parent folder.
 */
package de.gallanix.cadenza.repositorymanager.newnode;

import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardConfiguration;

import de.gallanix.cadenza.pro.view.wizard.IManagedWizardPage;

public interface IRepositoryManagerNewNodeWizardFlow {

    public IManagedWizardPage[] createPages(ChoiceWizardConfiguration configuration);

    public IRepositoryItemDescription createItemDescription();

}
