package de.gallanix.lib.auth.security;

import java.util.Objects;

/**
 * Default implementation of a Permission.
 */
public class DefaultPermission implements IPermission {

	private String permName;
	private Integer permID;

	/**
	 * Creates a permission with the given ID.
	 * 
	 * @param permID
	 */
	public DefaultPermission(Integer permID) {
		setId(permID);
	}

	public DefaultPermission(Integer permID, String permName) {
		setId(permID);
		setName(permName);
	}

	/**
	 * Returns the name of this permission
	 */
	@Override
	public String getName() {
		return permName;
	}

	/**
	 * Sets the name of this permission
	 * 
	 * @param name
	 */
	@Override
	public void setName(String name) {
		permName = name;
	}

	/**
	 * Returns the ID of this permission
	 */
	@Override
	public Integer getId() {
		return permID;
	}

	/**
	 * Sets the ID of this permission
	 * 
	 * @param id
	 *            the new permission ID to set
	 */
	@Override
	public void setId(Integer id) {
		permID = id;
	}

	/**
	 * Two permissions are equal only when both name (via toString) and id match, with nulls equal
	 * to each other. hashCode is not overridden, which matters for hashed collections.
	 */
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (this == object) {
			return true;
		}
		if (!(object instanceof DefaultPermission)) {
			return false;
		}
		final DefaultPermission that = (DefaultPermission) object;
		// PermissionSet.contains(IPermission) relies on this, so a permission with the same id but
		// a different name is not found there.
		if (Objects.equals(this.toString(), that.toString()) && Objects.equals(this.getId(), that.getId())) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return getName();
	}

}
