/*
 * Keeps the authorization objects in memory, indexed by id and by type id, and updates both
 * indexes together on add and remove. Objects added later and objects read back by id go through
 * clone(), while the constructor stores the given instances directly. Every stored object has the
 * shared print-name provider attached.
 */
package de.gallanix.cadenza.core.usermanagement.authorization.object;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import de.gallanix.lib.auth.security.IObject;
import net.gallanix.cadenza.accessmanager.security.IPrintNameProvider;

public class ObjectManager {

	private final Map<Integer, IObject> objectsByID;
	/**
	 * Secondary index from type id to the ids of the objects of that type.
	 */
	private final Map<Integer, HashSet<Integer>> objectsByType;
	private final IPrintNameProvider printNameProvider;

	public ObjectManager(IObject[] objects, IObjectTypeIdProvider idProvider,
			String[] allObjectTypes, final IPrintNameProvider printNameProvider) {
		objectsByID = new HashMap<Integer, IObject>();
		objectsByType = new HashMap<Integer, HashSet<Integer>>();
		this.printNameProvider = printNameProvider;

		// Seeds an empty id set for every known type name; types that appear only on objects get
		// their set later in addWithoutClone.
		for (String type : allObjectTypes) {
			objectsByType.put(idProvider.getIdFor(type),
					new HashSet<Integer>());
		}
		for (IObject object : objects) {
			addWithoutClone(object);
		}

	}

	/**
	 * Relies on the passed object's id and type id; an unknown id or type leaves the maps
	 * unchanged.
	 */
	public void remove(IObject object) {
		objectsByID.remove(object.getId());
		HashSet<Integer> typeObjectIds = objectsByType.get(object.getTypeId());
		if (typeObjectIds != null) {
			typeObjectIds.remove(object.getId());
		}
	}

	public void add(IObject object) {
		// Stores a clone, not the caller's instance.
		addWithoutClone(object.clone());
	}

	private void addWithoutClone(IObject object) {
		// An id already present is replaced in objectsByID, and adding it to the type set again is
		// a no-op.
		objectsByID.put(object.getId(), object);
		object.setRuntimePrintnameProvider(printNameProvider);
		HashSet<Integer> typeObjectIds = objectsByType.get(object.getTypeId());
		if (typeObjectIds == null) {
			typeObjectIds = new HashSet<Integer>();
			objectsByType.put(object.getTypeId(), typeObjectIds);
		}
		typeObjectIds.add(object.getId());
	}

	public Integer[] getObjectIdsByType(Integer typeID) {
		HashSet<Integer> typeObjectIds = objectsByType.get(typeID);
		// A type id with no set yields an empty array, never null.
		if (typeObjectIds == null) {
			return new Integer[0];
		}
		return typeObjectIds.toArray(new Integer[typeObjectIds.size()]);
	}

	public IObject getObject(Integer id) {
		IObject object = objectsByID.get(id);
		if (object == null) {
			return null;
		}
		// An unknown id gives null; otherwise a clone is returned, not the stored instance.
		return object.clone();
	}

	public Integer[] getObjectIds() {
		// Returns a new array of the keys; its order follows the HashMap and is unspecified.
		Set<Integer> objectIds = objectsByID.keySet();
		return objectIds.toArray(new Integer[objectIds.size()]);
	}

}
