package de.gallanix.lib.auth.security;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Vector of Permissions
 */
public class PermissionSet {

	/**
	 * Synchronized vector; ids are unique within it, which add enforces.
	 */
	private final Vector<IPermission> v;

	public PermissionSet() {
		v = new Vector<IPermission>();
	}

	/**
	 * Adds a new permission to the set.
	 * 
	 * @param perm
	 *            the permission to be added
	 */
	public boolean add(IPermission perm) {
		for (int i = 0; i < v.size(); i++) {
			IPermission oldPerm = v.elementAt(i);
			// Matches by id only, so an existing permission keeps its name; a null id on the new
			// permission throws.
			if (perm.getId().equals(oldPerm.getId())) {
				return false;
			}
		}
		v.addElement(perm);
		return true;
	}

	/**
	 * Adds a new permission set to the current one -- WITHOUT REPLACEMENT
	 * 
	 * @param permSet
	 *            the new permission set
	 */
	public boolean add(PermissionSet permSet) {
		boolean changed = false;
		// Takes a snapshot array, so merging a set into itself is safe and returns false.
		IPermission[] permissions = permSet.getPermissionsArray();
		for (int i = 0; i < permissions.length; i++) {
			if (this.add(permissions[i])) {
				changed = true;
			}
		}
		return changed;
	}

	/**
	 * Removes a permission from the set.
	 * 
	 * @param perm
	 *            the permission to be removed
	 */
	public boolean remove(IPermission perm) {
		for (int i = 0; i < v.size(); i++) {
			if (perm.getId().equals(v.elementAt(i).getId())) {
				v.removeElementAt(i);
				return true;
			}
		}
		// we didn't remove
		return false;
	}

	public void clear() {
		v.removeAllElements();
	}

	/**
	 * Returns whether a certain permission is in the set.
	 * 
	 * @param p
	 *            the permission to be checked for
	 */
	public boolean contains(IPermission p) {
		// Uses DefaultPermission.equals, so name and id must both match, unlike contains(Integer).
		return v.contains(p);
	}

	/**
	 * Returns whether a certain permission identified by its ID is in the set.
	 * 
	 * @param permID
	 *            the permission ID to be checked for
	 * @return whether the permission identified by the given ID is in the set
	 */
	public boolean contains(final Integer permID) {
		if (permID == null) {
			return false;
		}
		Enumeration<IPermission> e = v.elements();
		IPermission perm;
		while (e.hasMoreElements()) {
			perm = e.nextElement();
			if (permID.equals(perm.getId())) {
				return true;
			}
		}
		return false;
	}

	public int size() {
		return v.size();
	}

	public IPermission[] getPermissionsArray() {
		return v.toArray(new IPermission[v.size()]);
	}

}
