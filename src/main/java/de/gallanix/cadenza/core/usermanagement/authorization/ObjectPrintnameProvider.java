/*
 * Resolves the human-readable name shown for an authorization object from its internal id and
 * numeric type id by trying three sources in turn. If the core module has a print-name provider
 * registered for the type name, that provider alone decides. Otherwise the repository's template
 * descriptions are scanned for one whose qualified item key equals the internal id. Failing that,
 * the repository tree is walked for an item of that name. Null means no source found a name.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.cadenza.core.authorization.IPrintnameProvider;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.model.ISession;
import de.gallanix.cadenza.core.model.ISessionProvider;
import de.gallanix.cadenza.core.model.repository.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.module.object.CadenzaCoreModuleObject;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.repositories.ItemNameSearchNodeHandler;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.walk.RepositoryTreeWalker;
import de.gallanix.cadenza.core.usermanagement.authorization.object.IObjectTypeIdProvider;

import java.rmi.RemoteException;

import net.gallanix.cadenza.accessmanager.security.IPrintNameProvider;

public final class ObjectPrintnameProvider implements IPrintNameProvider {

	/**
	 * Asked for the session on each lookup; nothing from it is kept between calls.
	 */
	private final ISessionProvider modelProvider;
	private final CadenzaCoreModuleObject coreModuleObject;
	/**
	 * Translates the numeric type id into the type name that keys the core module's print-name
	 * providers.
	 */
	private final IObjectTypeIdProvider idProvider;

	public ObjectPrintnameProvider(
			final ISessionProvider modelProvider,
			final CadenzaCoreModuleObject coreModuleObject,
			final IObjectTypeIdProvider idProvider) {
		this.modelProvider = modelProvider;
		this.coreModuleObject = coreModuleObject;
		this.idProvider = idProvider;
	}

	@Override
	public String getPrintNameFor(String internalId, Integer typeId) {
		ISession cadenzaModel = modelProvider.getCadenzaModel();
		String typeName = idProvider.getNameFor(typeId);
		// When a type-specific provider exists its answer is final: a null from it is returned as
		// is, without falling back to templates or the tree.
		if (coreModuleObject.hasPrintnameProvider(typeName)) {
			final IPrintnameProvider printnameProvider = coreModuleObject
					.getPrintnameProvider(typeName);
			final String printname = printnameProvider
					.getPrintname(cadenzaModel, internalId);
			return printname != null ? printname : null;
		}

		final ICadenzaRepositoryModel repositoryModel = cadenzaModel
				.getRepositoryModel();
		try {
			// Linear scan; the first template whose qualified item name equals internalId supplies
			// the name.
			for (final ITemplateDescription<?> description : repositoryModel
					.getRepositoryManagement().getAllTemplateDescriptions()) {
				if (description.getItemKey().getQualifiedName()
						.equals(internalId)) {
					return description.getPrintName();
				}
			}
		} catch (final RemoteException e) {
			// getPrintNameFor declares no checked exceptions, so a remote failure surfaces as an
			// unchecked RuntimeException wrapping the cause, and the tree search is skipped.
			throw new RuntimeException(e);
		}

		// not a template: search the repository tree for an item with this name
		RepositoryTreeWalker treeWalker = new RepositoryTreeWalker(modelProvider
				.getCadenzaModel().getPlatform().getExtensionProvider(),
				repositoryModel.getRepository().getRepositoryMap());
		// The handler matches items against internalId during the walk and keeps the match, which
		// getDescription returns afterwards, or null when none was found.
		final ItemNameSearchNodeHandler nodeHandler = new ItemNameSearchNodeHandler(
				internalId);
		// Only the repository tree is searched, not other navigator tree types.
		treeWalker.walk(nodeHandler, NavigatorTreeType.REPOSITORY_TREE);

		final IRepositoryItemDescription description = nodeHandler
				.getDescription();
		return description != null ? description.getDisplayName() : null;
	}
}
