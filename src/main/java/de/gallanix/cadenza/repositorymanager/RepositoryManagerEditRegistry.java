/*
 * Holds edit info per type string. A type may be registered only once, and lookups for
 * unregistered types get a default that allows renaming.
 */
package de.gallanix.cadenza.repositorymanager;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryManagerEditRegistry {

	private final Map<String, RepositoryManagerEditInfo> editInfos = new HashMap<String, RepositoryManagerEditInfo>();

	public void addEditInfo(String type, RepositoryManagerEditInfo editInfo) {
		Ensure.ensureArgumentNotNull(type);
		Ensure.ensureArgumentNotNull(editInfo);
		// Registering a second info for the same type fails through Ensure, so the first
		// registration always stays in force.
		Ensure.ensureArgumentFalse("tried to register more than one editInfo for type '" + type + "'", editInfos
				.containsKey(type));
		editInfos.put(type, editInfo);
	}

	public RepositoryManagerEditInfo getEditInfo(String type) {
		Ensure.ensureArgumentNotNull(type);
		RepositoryManagerEditInfo editInfo = editInfos.get(type);
		if(editInfo != null) {
			return editInfo;
		}
		// Unknown types get a new instance with renameable true; for example getEditInfo("x") with
		// nothing registered for "x" returns an info that allows renaming.
		return new RepositoryManagerEditInfo(true);
	}

}
