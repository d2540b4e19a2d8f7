package de.gallanix.lib.auth.security;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Set of identifiables.
 * 
 * @param <O>
 *            the type of objects in the set
 */
public class IdentifiableSet<O extends IIdentifiable> {

	/**
	 * Backed by a list, so lookups are linear and insertion order is kept.
	 */
	protected final List<O> objects = new ArrayList<O>();

	private final Class<O> klass;

	public IdentifiableSet(Class<O> klass) {
		this.klass = klass;
	}

	/**
	 * Tries to add a new object to the set. If an object with the same id is
	 * already present then handleExisting(new, prev) will be called.
	 * 
	 * @param newObject
	 *            The object to add
	 * @return whether the set has been modified.
	 */
	public boolean add(O newObject) {
		for (O existingObject : objects) {
			// Duplicates are detected by id; a null id on the new object throws
			// NullPointerException.
			if (newObject.getId().equals(existingObject.getId())) {
				return handleExisting(newObject, existingObject);
			}
		}
		// otherwise simply add it
		objects.add(newObject);
		return true;
	}

	/**
	 * This method is called if a new object with the same id as existing one
	 * has been tried to be added. Subclasses can thus handle cases of
	 * redundancies.
	 * 
	 * @param newObject
	 *            the redundant object
	 * @param existingObject
	 *            the object in the set
	 * @return whether the set has been modified
	 */
	protected boolean handleExisting(O newObject, O existingObject) {
		// do nothing
		return false;
	}

	/**
	 * Adds all object of a given identifiable set to this one.
	 * 
	 * @param set
	 *            the set to add objects from.
	 * @return whether the method has modified this set.
	 */
	public boolean add(IdentifiableSet<O> set) {
		boolean changed = false;
		// Iterates a snapshot array of the other set, so adding a set to itself does not disturb
		// the iteration.
		for (O object : set.getObjectsArray()) {
			if (add(object)) {
				changed = true;
			}
		}
		return changed;
	}

	public O[] getObjectsArray() {
		return objects.toArray((O[]) Array.newInstance(klass, objects.size()));
	}

	public boolean remove(O object) {
		for (int index = 0; index < objects.size(); index++) {
			// Removes only the first element with the same id.
			if (object.getId().equals(objects.get(index).getId())) {
				objects.remove(index);
				return true;
			}
		}
		return false;
	}

	public void clear() {
		objects.clear();
	}

	/**
	 * Uses equals of the elements, not ids as add and remove do.
	 */
	public boolean contains(O object) {
		return objects.contains(object);
	}

	public int size() {
		return objects.size();
	}
}
