/*
 * Immutable flag for one type, telling whether its items may be renamed in the repository manager.
 */
package de.gallanix.cadenza.repositorymanager;

public class RepositoryManagerEditInfo {

	private final boolean renameable;

	public RepositoryManagerEditInfo(boolean renameable) {
		this.renameable = renameable;
	}

	public boolean isRenameable() {
		return renameable;
	}

}
