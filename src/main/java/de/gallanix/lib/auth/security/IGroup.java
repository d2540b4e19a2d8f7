package de.gallanix.lib.auth.security;

import de.gallanix.lib.auth.user.INameable;

public interface IGroup extends INamedIdentifiable, INameable {

	/**
	 * Id of the public group.
	 */
	public final static int PUBLIC_GROUP_ID = 2;

	/**
	 * Sets the ID of this group.
	 * 
	 * @param id
	 *            the ID to be set for this group
	 */
	public void setId(Integer id);

}
