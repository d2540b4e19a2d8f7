/*
 * Tree action that opens a choice wizard for adding any registered kind of entry to the folder at
 * the end of the path. Each run builds a wizard configuration with fixed German texts. It asks the
 * choice factory registry for one WizardChoice per registered factory, adds them in registry
 * order, and shows the dialog. The new entry is inserted only when the chosen choice's page
 * manager finishes, not by this action itself.
 */
package de.gallanix.cadenza.repositorymanager.newnode;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardConfiguration;
import de.gallanix.cadenza.pro.view.wizard.choice.ChoiceWizardMessageTexts;
import de.gallanix.cadenza.pro.view.wizard.choice.WizardChoice;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.wizard.WizardDialog;
import net.gallanix.commons.swing.tree.SmartTreeComponent;

public class OtherNewRepositoryManagerAction extends SmartAction {

    private final SmartTreeComponent<IFolderItem> smartTreeComponent;
    private final IFolderItem[] path;
    private final RepositoryManagerNewNodeWizardChoiceFactoryRegistry choiceFactoryRegistry;
    private final ICadenzaModel cadenzaModel;

    public OtherNewRepositoryManagerAction(final ICadenzaModel cadenzaModel,
            final SmartTreeComponent<IFolderItem> smartTreeComponent, final IFolderItem[] path,
            RepositoryManagerNewNodeWizardChoiceFactoryRegistry choiceFactoryRegistry) {
        super(new IActionConfiguration() {
            @Override
            public String getToolTipText() {
                return "Inhalte"; //$NON-NLS-1$
            }

            @Override
            public String getName() {
                return "Inhalte ..."; //$NON-NLS-1$
            }

            @Override
            public Icon getIcon() {
                // Returns null, so this action carries no icon, unlike the folder action.
                return null;
            }
        });
        this.cadenzaModel = cadenzaModel;
        this.smartTreeComponent = smartTreeComponent;
        this.path = path;
        this.choiceFactoryRegistry = choiceFactoryRegistry;
    }

    @Override
    protected void execute(Component parentComponent) {
        // A fresh configuration is built on every execution, so choices and page state from an
        // earlier run never carry over.
        ChoiceWizardConfiguration configuration =
                new ChoiceWizardConfiguration(new ChoiceWizardMessageTexts("Eintrag hinzufügen", "Eintrag hinzufügen", //$NON-NLS-1$ //$NON-NLS-2$
                        "Bitte geben Sie an, welche Art von Eintrag Sie hinzufügen möchten.", //$NON-NLS-1$
                        "Eintragstypen:", //$NON-NLS-1$
                        "Es wurde keine Auswahl vorgenommen. Bitte wählen Sie aus, was für eine Art von Knoten eingefügt werden soll.")); //$NON-NLS-1$
        // The choices are built against the same configuration the dialog is given, so their pages
        // belong to this wizard. When no factory is registered, the array is empty and the wizard
        // offers nothing to choose.
        WizardChoice[] wizardChoices = choiceFactoryRegistry.createWizardChoices(cadenzaModel, configuration, smartTreeComponent, path);
        for (WizardChoice wizardChoice : wizardChoices) {
            configuration.addChoice(wizardChoice);
        }
        WizardDialog wizardDialog = new WizardDialog(parentComponent, configuration);
        wizardDialog.show();
    }

}
