/*
 * Supplies the icon and text shown for one new-node choice, and builds the wizard flow that backs
 * it.
 */
package de.gallanix.cadenza.repositorymanager.newnode;

import javax.swing.Icon;

public interface IRepositoryManagerNewNodeWizardChoiceFactory {

    public Icon getIcon();

    public String getDescription();

    public IRepositoryManagerNewNodeWizardFlow createChoice(IRepositoryManagerNewNodeConfiguration wizardConfiguration);
}
