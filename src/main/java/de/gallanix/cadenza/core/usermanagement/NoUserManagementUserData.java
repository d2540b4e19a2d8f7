/*
 * Singleton built by a private constructor that passes -1 and two nulls to AbstractUserData.
 */
package de.gallanix.cadenza.core.usermanagement;

public class NoUserManagementUserData extends AbstractUserData {

	public static final NoUserManagementUserData INSTANCE = new NoUserManagementUserData();

	private NoUserManagementUserData() {
		super(-1, null, null);
	}
}
