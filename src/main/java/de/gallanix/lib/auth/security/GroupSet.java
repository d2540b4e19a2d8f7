package de.gallanix.lib.auth.security;

import java.util.LinkedHashSet;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.CollectionUtilities;

/**
 * A <code>GroupSet</code> is a collection-like data structure for a set of
 * <code>IGroups</code>.
 */
public class GroupSet extends LinkedHashSet<IGroup> {

	/**
	 * Checks whether the group identified by its ID is contained as element in
	 * this <code>GroupSet</code>.
	 * 
	 * @param groupId
	 *            the ID of the group to be checked for
	 * @return <code>true</code> if the group is contained in this
	 *         <code>GroupSet</code>, <code>false</code> if the group is not
	 *         contained in this <code>GroupSet</code>.
	 */
	public boolean contains(final Integer groupId) {
		// A null id is never a member.
		if (groupId == null) {
			return false;
		}
		// Linear scan by id: this relies on group ids, not IGroup.equals.
		return CollectionUtilities.contains(this, new IPredicate<IGroup>() {

			@Override
			public boolean evaluate(final IGroup value) {
				return groupId.equals(value.getId());
			}
		});
	}

	/**
	 * Returns the array representation of the collection.
	 * 
	 * @return an array with all groups of the collection
	 */
	public IGroup[] getGroupsArray() {
		return toArray(new IGroup[size()]);
	}

}
