/*
 * Keeps object types in insertion order and treats two entries with the same getId as duplicates,
 * keeping the first one added. Lookup and removal match by id, while contains(IObjectType) uses
 * equals. next, hasMoreElements and getObjectTypesArray share one cursor, which resetIterator
 * restarts.
 */
package de.gallanix.lib.auth.security;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Vector of ObjectTypes
 */
public class ObjectTypeSet {

	private final List<IObjectType> objectTypeList = new Vector<IObjectType>();
	/**
	 * Created lazily by next or hasMoreElements. The Vector's iterator throws
	 * ConcurrentModificationException on next if the list changed after the iterator was made, so
	 * call resetIterator after add, remove or clear.
	 */
	private Iterator<IObjectType> objectTypeIter;

	public ObjectTypeSet() {
	}

	public boolean add(IObjectType obj) {
		IObjectType oldObj = null;
		for (int i = 0; i < objectTypeList.size(); i++) {
			oldObj = objectTypeList.get(i);
			// An obj with a null id throws NullPointerException here once the list is non-empty.
			if (obj.getId().equals(oldObj.getId())) {
				// object type is in set!
				return false;
			}
		}
		// object type is NOT in set!
		objectTypeList.add(obj);
		return true;
	}

	public boolean add(ObjectTypeSet objSet) {
		boolean changed = false;
		// Walks the other set's list directly, leaving its shared cursor untouched.
		for (IObjectType obj : objSet.objectTypeList) {
			if (this.add(obj)) {
				changed = true;
			}
		}
		return changed;
	}

	public boolean remove(IObjectType obj) {
		for (int i = 0; i < objectTypeList.size(); i++) {
			if (obj.getId().equals(objectTypeList.get(i).getId())) {
				objectTypeList.remove(i);
				return true;
			}
		}
		// we didn't remove!
		return false;
	}

	public void clear() {
		objectTypeList.clear();
	}

	public boolean contains(IObjectType obj) {
		// Matches by equals, so an object type with the same id that is not equal is reported
		// missing, unlike contains(Integer).
		return objectTypeList.contains(obj);
	}

	public boolean contains(Integer objID) {
		if (objID == null) {
			return false;
		}
		Iterator<IObjectType> e = objectTypeList.iterator();
		IObjectType obj;
		while (e.hasNext()) {
			obj = e.next();
			if (obj.getId().equals(objID)) {
				return true;
			}
		}
		return false;
	}

	public IObjectType getObject(Integer objID) {
		if (objID == null) {
			return null;
		}
		for (int i = 0; i < objectTypeList.size(); i++) {
			if (objID.equals(objectTypeList.get(i).getId())) {
				return objectTypeList.get(i);
			}
		}
		return null;
	}

	public IObjectType next() {
		if (objectTypeIter == null)
			objectTypeIter = objectTypeList.iterator();
		return objectTypeIter.next();
	}

	public boolean hasMoreElements() {
		if (objectTypeIter == null)
			objectTypeIter = objectTypeList.iterator();
		return objectTypeIter.hasNext();
	}

	public void resetIterator() {
		objectTypeIter = objectTypeList.iterator();
	}

	public int size() {
		return objectTypeList.size();
	}

	public IObjectType[] getObjectTypesArray() {

		IObjectType[] objTypes = new IObjectType[this.size()];
		int count = 0;

		// Restarts the shared cursor and leaves it at the end, so a caller that was walking with
		// next loses its place, and a following next throws NoSuchElementException until
		// resetIterator.
		resetIterator();
		while (hasMoreElements()) {
			objTypes[count] = next();
			count++;
		}
		return objTypes;
	}

}
