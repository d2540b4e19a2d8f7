/*
 * Builds SelectorModel instances for a Cadenza model outside the client UI. Both creation paths
 * find the selector description by internal name in the repository reached through the model's
 * extension provider. They take its first named description for display, and give each model its
 * own freshly made IndependentConditionContainerModelContext. The chaining path also derives a
 * condition and a table model from an earlier table result, so the new selector starts from that
 * result.
 */
package de.gallanix.cadenza.selection.engine;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.selection.core.module.CadenzaSelectionCoreModuleObject;
import de.gallanix.lfu.sds.client.model.ISelectorManagementEngine;
import de.gallanix.lfu.sds.client.model.SelectorManagementModel;
import de.gallanix.lfu.sds.client.model.chaining.ChainingUtilities;
import de.gallanix.lfu.sds.client.model.repository.ISelectorRepositoryExtension;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;
import de.gallanix.lfu.sds.client.model.selector.context.IConditionContainerModelContext;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;
import de.gallanix.lfu.sds.framework.repository.Repository;
import de.gallanix.lfu.sds.framework.result.IConditionResultContent;

import net.gallanix.commons.core.util.Ensure;

public class IndependentSelectorManagementEngine implements ISelectorManagementEngine {

	private final ICadenzaModel cadenzaModel;
	private final CadenzaSelectionCoreModuleObject selectionCoreModuleObject;

	public IndependentSelectorManagementEngine(final ICadenzaModel cadenzaModel,
			final CadenzaSelectionCoreModuleObject selectionCoreModuleObject) {
		Ensure.ensureArgumentNotNull(cadenzaModel);
		Ensure.ensureArgumentNotNull(selectionCoreModuleObject);
		this.cadenzaModel = cadenzaModel;
		this.selectionCoreModuleObject = selectionCoreModuleObject;
	}

	/**
	 * The repository is resolved through the extension provider on every call rather than cached,
	 * so each creation method looks it up twice.
	 */
	public Repository getRepository() {
		final ISelectorRepositoryExtension extension = cadenzaModel
				.getExtensionProvider()
				.getExtension(ISelectorRepositoryExtension.class);
		return extension.getSelectorRepository();
	}

	@Override
	public SelectorModel createSelectorModel(final String internalSelectorName,
			final DataSourceCategory category) {
		// The description found by internal name is then used to ask the repository for its first
		// named description, which carries the name shown to users.
		final ISelectorDescription selDesc = getRepository()
				.getSelectorDescription(internalSelectorName);
		final PrintNamedDescription<ISelectorDescription> printNameDescription = getRepository()
				.getFirstNamedDescription(selDesc);
		final IConditionContainerModelContext context = createConditionContainerModelContext();
		return new SelectorModel(context, printNameDescription, category);
	}

	public SelectorModel createChainingSelectorModel(final String internalSelectorName, final DataSourceCategory category, final ITableResult result){
		final ISelectorDescription selectorDescription = getRepository()
		.getSelectorDescription(internalSelectorName);
		// The chaining condition is derived from both the selector description and the earlier
		// result, and its internal name and table model feed the model below.
		final IConditionDescription conditionDescription = SelectorManagementModel.getChainingConditionDescription(selectorDescription, result);
		final PrintNamedDescription<ISelectorDescription> printNameDescription = getRepository()
				.getFirstNamedDescription(selectorDescription);
		final IConditionContainerModelContext context = createConditionContainerModelContext();
		// Passes an empty array of condition results, the chaining condition's internal name, and
		// a table model built from that condition and the result's table model.
		return new SelectorModel(context, printNameDescription, category, new IConditionResultContent[]{}, conditionDescription.getInternalName(), ChainingUtilities.createChainingTableModel(conditionDescription, result.getTableModel()));
	}
	
	public IConditionContainerModelContext createConditionContainerModelContext() {
		// Every context gets a new NullConditionSettingsData, so the settings persister of any
		// model made here throws UnsupportedOperationException whenever it reaches save, delete or
		// the navigator tree.
		return new IndependentConditionContainerModelContext(cadenzaModel, selectionCoreModuleObject.getConditionModelStrategyFactory(), new NullConditionSettingsData());
	}

	@Override
	public ICadenzaModel getCadenzaModel() {
		return cadenzaModel;
	}

}
