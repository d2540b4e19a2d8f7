/*
 * Holds the module's four registries: edit handlers, new-node wizard choice factories, tree item
 * action factories for folder items, and save processors. Each registry is created once with the
 * object and is never reassigned. Each getter returns that same instance on every call, so
 * anything registered through it is visible to every holder of the module object.
 */
package de.gallanix.cadenza.repositorymanager.module;

import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.util.IRegistry;
import de.gallanix.cadenza.core.util.Registry;
import de.gallanix.cadenza.repositorymanager.RepositoryManagerEditRegistry;
import de.gallanix.cadenza.repositorymanager.newnode.RepositoryManagerNewNodeWizardChoiceFactoryRegistry;
import de.gallanix.cadenza.repositorymanager.save.RepositoryManagerSaveProcessorRegistry;

import net.gallanix.commons.swing.tree.ISmartTreeActionFactory;

public class RepositoryManagerModuleObject implements IModuleObject {

    /**
     * This field is set at its declaration, while the other three are set in the constructor;
     * either way each is assigned once before any getter can run.
     */
    private final RepositoryManagerEditRegistry editRegistry = new RepositoryManagerEditRegistry();
    private final RepositoryManagerNewNodeWizardChoiceFactoryRegistry newWizardChoiceRegistry;
    /**
     * The module hands this exact instance to the service view factory, so factories added to it
     * after initialization are present whenever the view reads the registry.
     */
    private final IRegistry<ISmartTreeActionFactory<IFolderItem>> itemActionFactoryRegistry;
    private final RepositoryManagerSaveProcessorRegistry saveProcessorRegistry;

    public RepositoryManagerModuleObject() {
        newWizardChoiceRegistry = new RepositoryManagerNewNodeWizardChoiceFactoryRegistry();
        itemActionFactoryRegistry = new Registry<ISmartTreeActionFactory<IFolderItem>>();
        saveProcessorRegistry = new RepositoryManagerSaveProcessorRegistry();
    }

    public RepositoryManagerEditRegistry getEditRegistry() {
        return editRegistry;
    }

    public RepositoryManagerNewNodeWizardChoiceFactoryRegistry getNewNodeWizardChoiceFactoryRegistry() {
        return newWizardChoiceRegistry;
    }

    public IRegistry<ISmartTreeActionFactory<IFolderItem>> getItemActionFactoryRegistry() {
        return itemActionFactoryRegistry;
    }

    public RepositoryManagerSaveProcessorRegistry getSaveProcessorRegistry() {
        return saveProcessorRegistry;
    }

}
