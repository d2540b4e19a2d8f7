/*
 * Passes items to a wrapped handler only when their type was registered with add, and forwards
 * every folder unchanged; with no types added, no item gets through.
 */
package de.gallanix.cadenza.core.repository.walk;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;

import java.util.HashSet;
import java.util.Set;

public class FilteringNodeHandler implements IRepositoryNodeHandler {

	private final IRepositoryNodeHandler handler;
	private final Set<String> types;

	public FilteringNodeHandler(IRepositoryNodeHandler handler) {
		this.handler = handler;
		this.types = new HashSet<String>();
	}

	public void add(String type) {
		types.add(type);
	}

	@Override
	public void handleRepositoryNode(String repositoryName, String[] path, String[] pathInRepository,
			IRepositoryItemDescription itemDesc) {
		// Matching is exact string equality through the set, so adding the same type twice has no
		// further effect.
		if (types.contains(itemDesc.getType())) {
			handler.handleRepositoryNode(repositoryName, path, pathInRepository, itemDesc);
		}
	}

	@Override
	public void handleRepositoryNode(String repositoryName, String[] fullPath, String[] pathInRepository,
			IRepositoryFolderDescription folderDesc) {
		handler.handleRepositoryNode(repositoryName, fullPath, pathInRepository, folderDesc);
	}
}
