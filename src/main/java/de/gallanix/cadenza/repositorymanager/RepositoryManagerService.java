/*
 * Service that holds the model and the edit, new-node wizard and save processor registries for the
 * repository manager. Its id is the runtime class name. For this class that equals the service id
 * that RepositoryManagerServiceViewFactory reports, which is how the view factory is paired with
 * this service. The view reads the model and registries through the getters when it builds its
 * toolbar action.
 */
package de.gallanix.cadenza.repositorymanager;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.cadenza.repositorymanager.module.RepositoryManagerModuleObject;
import de.gallanix.cadenza.repositorymanager.newnode.RepositoryManagerNewNodeWizardChoiceFactoryRegistry;
import de.gallanix.cadenza.repositorymanager.save.RepositoryManagerSaveProcessorRegistry;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryManagerService implements ICadenzaService {

	private final ICadenzaModel cadenzaModel;
	private final RepositoryManagerEditRegistry editRegistry;
	private final RepositoryManagerSaveProcessorRegistry saveProcessorRegistry;
	private final RepositoryManagerNewNodeWizardChoiceFactoryRegistry newNodeWizardChoiceFactoryRegistry;

	public RepositoryManagerService(ICadenzaModel cadenzaModel, RepositoryManagerModuleObject moduleObject) {
		// The module object's registries are passed in the order edit, new-node, save, matching
		// the parameter order of the full constructor.
		this(cadenzaModel,
				moduleObject.getEditRegistry(),
				moduleObject.getNewNodeWizardChoiceFactoryRegistry(),
				moduleObject.getSaveProcessorRegistry());
	}

	public RepositoryManagerService(ICadenzaModel cadenzaModel, RepositoryManagerEditRegistry editRegistry,
			RepositoryManagerNewNodeWizardChoiceFactoryRegistry newNodeWizardChoiceFactoryRegistry,
			RepositoryManagerSaveProcessorRegistry saveProcessorRegistry) {
		// The model, the edit registry and the new-node registry must not be null; the save
		// processor registry is stored without a check.
		Ensure.ensureArgumentNotNull(cadenzaModel);
		Ensure.ensureArgumentNotNull(editRegistry);
		Ensure.ensureArgumentNotNull(newNodeWizardChoiceFactoryRegistry);
		this.cadenzaModel = cadenzaModel;
		this.editRegistry = editRegistry;
		this.newNodeWizardChoiceFactoryRegistry = newNodeWizardChoiceFactoryRegistry;
		this.saveProcessorRegistry = saveProcessorRegistry;
	}

	@Override
	public String getId() {
		// getClass() makes a subclass report its own name rather than this class's name.
		return getClass().getName();
	}

	public ICadenzaModel getCadenzaModel() {
		return cadenzaModel;
	}

	/**
	 * Returns the edit registry, which the view hands to RepositoryManagerAction.
	 */
	public RepositoryManagerEditRegistry getEditorRegistry() {
		return editRegistry;
	}

	public RepositoryManagerNewNodeWizardChoiceFactoryRegistry getNewNodeWizardChoiceFactoryRegistry() {
		return newNodeWizardChoiceFactoryRegistry;
	}

	public RepositoryManagerSaveProcessorRegistry getSaveProcessorRegistry() {
		return saveProcessorRegistry;
	}
}
