/*
 * Permissions that can be granted on auth objects. Each has a lower-case name, which
 * AuthManipulation resolves to a database permission id.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ArrayUtilities;

public enum UserManagementPermission {

	EXECUTE("execute"), WRITE("write"), STRUCTURE("structure"), LOG("log");

	private final String name;

	private UserManagementPermission(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the first constant whose name equals the argument exactly, so "write" gives WRITE
	 * while "Write" matches no constant.
	 */
	public static UserManagementPermission getByName(final String name) {
		return ArrayUtilities.getFirst(values(), new IPredicate<UserManagementPermission>() {

			@Override
			public boolean evaluate(UserManagementPermission value) {
				return value.getName().equals(name);
			}
		});
	}
}
