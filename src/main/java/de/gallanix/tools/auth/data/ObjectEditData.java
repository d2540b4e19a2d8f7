/*
 * Editable pair of an auth object and cloneable extra data. equals and clone work on the object's
 * seven fields, not on the object itself. Two entries are therefore equal when those fields and
 * the data match, whatever IObject class holds them.
 */
package de.gallanix.tools.auth.data;

import de.gallanix.lib.auth.security.DefaultObject;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.basics.IPublicCloneable;

public class ObjectEditData implements IPublicCloneable {

  private final IObject object;
  private final IPublicCloneable objectData;

  public ObjectEditData(IObject object, IPublicCloneable objectData) {
    this.object = object;
    this.objectData = objectData;
  }

  public IObject getObject() {
    return object;
  }

  public IPublicCloneable getObjectData() {
    return objectData;
  }
  
  @Override
  public Object clone() {
    // Rebuilds the object as a DefaultObject from its fields, so the clone is a DefaultObject
    // whatever the original type was; object and data must be non-null.
    IObject o = new DefaultObject(object.getId(), object.getName(), object.getData(), object.getTypeId(), object
        .getOwnerId(), object.getOwnerGroupId(), object.getParentId());
    return new ObjectEditData(o, (IPublicCloneable) objectData.clone());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ObjectEditData)) return false;
    ObjectEditData oed = (ObjectEditData) o;
    // compare object
    final IObject io = oed.getObject();
    // Each check has one form: a null field here matches only a null field there, otherwise equals
    // decides. For example, ids 4 and 4 pass, while 4 and null return false.
    if (object.getId() == null && io.getId() != null || object.getId() != null && !object.getId().equals(io.getId())) return false;
    if (object.getName() == null && io.getName() != null || object.getName() != null && !object.getName().equals(io.getName())) return false;
    if (object.getData() == null && io.getData() != null || object.getData() != null && !object.getData().equals(io.getData())) return false;
    if (object.getTypeId() == null && io.getTypeId() != null || object.getTypeId() != null && !object.getTypeId().equals(io.getTypeId())) return false;
    if (object.getOwnerId() == null && io.getOwnerId() != null || object.getOwnerId() != null && !object.getOwnerId().equals(io.getOwnerId())) return false;
    if (object.getOwnerGroupId() == null && io.getOwnerGroupId() != null || object.getOwnerGroupId() != null && !object.getOwnerGroupId().equals(io.getOwnerGroupId())) return false;
    if (object.getParentId() == null && io.getParentId() != null || object.getParentId() != null && !object.getParentId().equals(io.getParentId())) return false;

    // compare objectData
    if (objectData == null && oed.getObjectData() == null || objectData != null && objectData.equals(oed.getObjectData()))
      return true;

    // Reached when the data differ or only one side is null.
    return false;
  }

  @Override
  public String toString() {
    // Lists the id, the quoted name and data, then the type, owner, owner group and parent ids,
    // with the data's text on a new line.
    return "Object: " + object.getId() + ", \"" + object.getName() + "\", \"" + object.getData() + "\", "
        + object.getTypeId() + ", " + object.getOwnerId() + ", " + object.getOwnerGroupId() + ", " + object.getParentId()
        + "\n" + objectData;
  }
}
