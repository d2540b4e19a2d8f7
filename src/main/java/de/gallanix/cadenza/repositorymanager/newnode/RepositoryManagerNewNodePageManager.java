/*
 * Wizard page manager for one new-node choice. The constructor fills it with the pages its flow
 * creates. On finish, it asks the flow for the new item, adds that item to the folder at the end
 * of the path under the central root repository, and tells the tree about the inserted node.
 */
package de.gallanix.cadenza.repositorymanager.newnode;

import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardConfiguration;

import java.awt.Component;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.swing.dialog.wizard.managed.DefaultWizardPageManager;
import net.gallanix.commons.swing.dialog.wizard.managed.IFinishingWizardPageManager;
import de.gallanix.cadenza.pro.view.wizard.IManagedWizardPage;
import net.gallanix.commons.swing.tree.SmartTreeComponent;

public class RepositoryManagerNewNodePageManager extends DefaultWizardPageManager implements IFinishingWizardPageManager {

    private final SmartTreeComponent<IFolderItem> smartTreeComponent;
    private final IFolderItem[] path;
    private final IRepositoryManagerNewNodeWizardFlow choice;

    public RepositoryManagerNewNodePageManager(
            ChoiceWizardConfiguration configuration,
            SmartTreeComponent<IFolderItem> smartTreeComponent,
            IFolderItem[] path,
            IRepositoryManagerNewNodeWizardFlow choice) {
        this.smartTreeComponent = smartTreeComponent;
        this.path = path;
        this.choice = choice;
        // Pages are created eagerly and added in the order the flow returns them, so every choice
        // already holds its pages before the dialog is shown.
        for (IManagedWizardPage wizardPage : choice.createPages(configuration)) {
            addPage(wizardPage);
        }
    }

    @Override
    public boolean performFinish(Component parentComponent) {
        IRepositoryFolderDescription folderDescription = (IRepositoryFolderDescription)path[path.length - 1];
        // The flow is asked for the item only here, once the wizard reaches finish, not when the
        // pages are created.
        IRepositoryItemDescription newItemDescription = choice.createItemDescription();
        folderDescription.addItem(RepositoryReference.CENTRAL_ROOT_REPOSITORY.getRepositoryName(), newItemDescription);
        // Unlike the folder action, no inline editing is started; the inserted path is the old
        // path plus the new item.
        smartTreeComponent.nodeInserted(ArrayUtilities.concat(path, new IFolderItem[]{ newItemDescription }));
        // Always returns true; an error while creating or adding the item surfaces as an
        // exception, not as false.
        return true;
    }
}
