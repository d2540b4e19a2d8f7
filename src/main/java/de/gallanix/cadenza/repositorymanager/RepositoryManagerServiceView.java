/*
 * Puts one toolbar button that opens the repository manager. addTo wires the service's registries,
 * the item action factory registry and a new default tree container into a RepositoryManagerAction
 * and adds that action to the toolbar builder.
 */
package de.gallanix.cadenza.repositorymanager;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.management.DefaultRepositoryTreeContainer;
import de.gallanix.cadenza.core.util.IRegistry;
import de.gallanix.cadenza.pro.service.ICadenzaServiceView;
import de.gallanix.cadenza.repositorymanager.module.RepositoryManagerResources;

import javax.swing.Icon;

import net.gallanix.commons.core.provider.IProvider;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.toolbar.ToolBarBuilder;
import net.gallanix.commons.swing.tree.ISmartTreeActionFactory;

public class RepositoryManagerServiceView implements ICadenzaServiceView {

	private final RepositoryManagerService service;
	private final IRegistry<ISmartTreeActionFactory<IFolderItem>> itemActionFactoryRegistry;

	public RepositoryManagerServiceView(RepositoryManagerService service,
			IRegistry<ISmartTreeActionFactory<IFolderItem>> itemActionFactoryRegistry) {
		this.service = service;
		this.itemActionFactoryRegistry = itemActionFactoryRegistry;
	}

	@Override
	public void addTo(ToolBarBuilder toolBarBuilder) {
		// The provider asks the service for the model on each call, so the action resolves the
		// model when it runs, not when the toolbar is built.
		IProvider<ICadenzaModel> cadenzaModelProvider = new IProvider<ICadenzaModel>() {
			@Override
			public ICadenzaModel getObject() {
				return service.getCadenzaModel();
			}
		};
		// The name is null, and the button is described by its icon and tooltip.
		IActionConfiguration actionConfiguration = new IActionConfiguration() {

			public String getToolTipText() {
				return "Navigatorbaum verwalten";
			}

			public String getName() {
				return null;
			}

			public Icon getIcon() {
				return RepositoryManagerResources.REPOSITORY_MANAGER;
			}
		};
		// Each addTo call creates its own action and its own DefaultRepositoryTreeContainer.
		SmartAction action = new RepositoryManagerAction(
				cadenzaModelProvider,
				service.getEditorRegistry(),
				service.getSaveProcessorRegistry(),
				service.getNewNodeWizardChoiceFactoryRegistry(),
				itemActionFactoryRegistry,
				new DefaultRepositoryTreeContainer(),
				actionConfiguration);
		toolBarBuilder.add(action);
	}

}
