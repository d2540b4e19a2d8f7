/*
 * Keeps new-node choice factories in registration order and turns them into wizard choices on
 * demand. Each call builds one new-node configuration for the given path and maps every factory to
 * a WizardChoice. That choice wraps a page manager around the factory's flow and carries the
 * factory's icon and description.
 */
package de.gallanix.cadenza.repositorymanager.newnode;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardConfiguration;
import de.gallanix.cadenza.pro.view.wizard.choice.WizardChoice;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.ITransformer;
import net.gallanix.commons.swing.tree.SmartTreeComponent;

public class RepositoryManagerNewNodeWizardChoiceFactoryRegistry {

    /**
     * A plain list: duplicates are kept, so registering the same factory twice yields two
     * identical choices.
     */
    private final List<IRepositoryManagerNewNodeWizardChoiceFactory> choiceFactories =
            new ArrayList<IRepositoryManagerNewNodeWizardChoiceFactory>();

    public void addChoiceFactory(IRepositoryManagerNewNodeWizardChoiceFactory choiceFactory) {
        choiceFactories.add(choiceFactory);
    }

    public WizardChoice[] createWizardChoices(final ICadenzaModel cadenzaModel,
            final ChoiceWizardConfiguration wizardConfiguration,
            final SmartTreeComponent<IFolderItem> smartTreeComponent,
            final IFolderItem[] path) {
        // This single configuration is shared by the flows of all factories in this call.
        final IRepositoryManagerNewNodeConfiguration newNodeConfiguration =
                new RepositoryManagerNewNodeConfiguration(cadenzaModel, path);
        // The list is copied into an array and transformed element by element, so the result has
        // exactly one choice per registered factory in the same order; for example, three
        // factories give three choices. Every flow and its pages are created here, before the user
        // picks one.
        return ArrayUtilities.transform(
                choiceFactories.toArray(new IRepositoryManagerNewNodeWizardChoiceFactory[choiceFactories.size()]),
                WizardChoice.class, new ITransformer<IRepositoryManagerNewNodeWizardChoiceFactory, WizardChoice>() {
                  @Override
                    public WizardChoice transform(IRepositoryManagerNewNodeWizardChoiceFactory input) {
                        return new WizardChoice(new RepositoryManagerNewNodePageManager(
                                wizardConfiguration,
                                smartTreeComponent,
                                path,
                                input.createChoice(newNodeConfiguration)),
                                input.getIcon(),
                                input.getDescription());
                    }
                });
    }

}
