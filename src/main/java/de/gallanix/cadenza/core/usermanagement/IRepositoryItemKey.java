package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.repository.RepositoryReference;

import java.io.Serializable;

/**
 * {@link IRepositoryItemKey} is used to globally reference items. This may be
 * statements, data sets or other stored and named items.
 */
public interface IRepositoryItemKey extends Serializable {

	public RepositoryReference getRepositoryReference();

	/**
	 * The item name without repository or location qualifier.
	 */
	public String getItemName();

	/**
	 * The full name that includes the location prefix and the repository name.
	 */
	public String getQualifiedName();

}
