/*
 * Lists every authorization object in a table showing its type, name, data, owner and owner group.
 * The IDs come from the AuthManipulation object list, and getRow turns the owner and owner-group
 * IDs into user and group names. Each edit record pairs an object with an EmptyData placeholder.
 * Existing objects can be deleted through deleteObject.
 */
package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.usermanagement.authorization.CheckException;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.auth.security.DefaultObject;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.basics.IPublicCloneable;
import de.gallanix.tools.auth.data.ObjectEditData;

public class AllObjectsModel extends AdminEditModel<ObjectEditData> {

    /**
     * Stands in for the extra edit data that objects do not have; a clone is always a new instance
     * that compares equal to its source.
     */
    private class EmptyData implements IPublicCloneable {

        @Override
        public Object clone() {
            return new EmptyData();
        }

        @Override
        public boolean equals(Object o) {
            // Every EmptyData equals every other, so two placeholders never count as different.
            return o instanceof EmptyData;
        }
    }

    public AllObjectsModel(IAccessManagerModel adminModel) {
        super(adminModel);
        editNew();
    }

    @Override
    protected void checkDelete(ObjectEditData editData) {
    }

    @Override
    protected void delete(ObjectEditData editData) throws AuthException {
        adminModel.getAuthManipulation().deleteObject(editData.getObject());
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{"Objekttyp", "Name", "Daten", "Eigentümer", "Eigentümer-Gruppe"};
    }

    @Override
    protected Object[] getRow(Integer id) {
        IObject object = getAuthManipulation().getObject(id);
        // Values are in the same order as getColumnNames; the owner and owner group must resolve
        // to an existing user and group, or the chained getUser and getGroup calls fail.
        return new Object[]{
            getAuthManipulation().getObjectType(object.getTypeId()),
            object.getName(),
            object.getData(),
            getAuthManipulation().getUser(object.getOwnerId()).getUser().getName(),
            getAuthManipulation().getGroup(object.getOwnerGroupId()).getGroup().getName()
        };
    }

    @Override
    protected Integer[] getEditDataIDs() {
        return getAuthManipulation().getObjectIDs();
    }

    @Override
    protected ObjectEditData getEditData(Integer id) {
        IObject object = getAuthManipulation().getObject(id);
        // A fresh placeholder per record, since the object itself carries all the shown data.
        return new ObjectEditData(object, new EmptyData());
    }

    @Override
    public ObjectEditData createUserEditData() {
        IObject object = new DefaultObject(null, null, null,
            new Integer(1), new Integer(1),
            null);
        return new ObjectEditData(object, new EmptyData());
    }

    @Override
    protected void checkInsertData(ObjectEditData editData) throws AuthException {
        throw new CheckException("Not implemented");
    }

    @Override
    protected void checkUpdateData(ObjectEditData editData) throws AuthException {
        throw new CheckException("Not implemented");
    }

    @Override
    protected Integer insertEditData(ObjectEditData editData) {
        return null;
    }

    @Override
    protected void updateEditData(ObjectEditData editData) throws AuthException {
    }

}
