package de.gallanix.lib.auth.security;

/**
 * Set of objects.
 */
public class ObjectSet extends IdentifiableSet<IObject> {
  
	public ObjectSet() {
		super(IObject.class);
	}
  
    /**
     * {@inheritDoc}
     * <p>Merges the permission sets of the two objects.</p>
     */
    @Override
    protected boolean handleExisting(IObject newObject, IObject existingObject) {
        // update the existing
        return existingObject.addPermissions(newObject.getPermissions());
    }
  
  /**
   * Checks whether the set contains an object identified by its ID.
   * @param objID
   *          the object's ID
   * @return whether object in set
   */
  public boolean contains(Integer objID) {
    if (objID == null) {
      return false;
    }
    // Walks a copied array; a stored object with a null id makes this throw.
    IObject[] objectsArray = getObjectsArray();
    for (IObject object : objectsArray) {
      if (object.getId().equals(objID)) {
        return true;
      }
    }
    return false;    
  }
  
  /**
   * Returns the object stored in the set with the given ID.
   * @param objID
   *          the object's ID
   * @return the object, which was found by its ID
   */
  public IObject getObject(Integer objID) {    
    if (objID == null) {
      return null;
    }   
    IObject[] objectsArray = getObjectsArray();
    for (IObject object : objectsArray) {
      // Compares from the argument side, so stored objects with a null id are skipped here rather
      // than throwing.
      if (objID.equals(object.getId())) {
        return object;
      }
    }       
    return null;
  }  

}
