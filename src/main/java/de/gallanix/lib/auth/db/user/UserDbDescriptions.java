/*
 * Builds database-neutral descriptions of queries, inserts, updates and deletes on the USERS
 * table, and the caller runs them. Every description refers to one static table and to static
 * column and projection objects. The id query, the name-and-password query and the list of all
 * users use the projection that includes the password column. The filtered search uses the
 * projection without it. Inserts and updates run the password through Encrypt.encrypt before
 * storing it, while getDBQueryUserDescription compares the password exactly as passed.
 */
package de.gallanix.lib.auth.db.user;

import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.server.db.description.AbstractSelectionEnabledDBDescription;
import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBInsertSetting;
import de.gallanix.lib.server.db.description.DBPredicateSelection;
import de.gallanix.lib.server.db.description.DBProjection;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DBUpdateDescription;
import de.gallanix.lib.server.db.description.DBUpdateSetting;
import de.gallanix.lib.server.db.description.DefaultDBTable;
import de.gallanix.lib.server.db.description.PrimaryKey;
import de.gallanix.lib.server.db.predicate.AtomicPredicate;
import de.gallanix.lib.server.db.predicate.Predicate;
import de.gallanix.lib.tools.Encrypt;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.StringUtilities;

/**
 * This class handles the <code>DBDescription</code>s for users.
 */
public class UserDbDescriptions implements IUserDbDescriptions
{
    /**
     * Static fields initialize in textual order, so the table must be declared before the columns
     * below. Each column captures the table in its constructor and would get null if the table
     * were declared later.
     */
    private static DBTable userTable = createUserTable();

    private static DBColumn userid_Col = new DBColumn(UserDbDescriptions.userTable, "userid");
    private static DBColumn username_Col = new DBColumn(UserDbDescriptions.userTable, "username");
    private static DBColumn password_Col = new DBColumn(UserDbDescriptions.userTable, "password");
    private static DBColumn defgroupid_Col = new DBColumn(UserDbDescriptions.userTable, "defaultgroupid");
    private static DBColumn ldapaddressdn_Col = new DBColumn(UserDbDescriptions.userTable, "ldapaddressdn");

    /**
     * Both projections cover the same columns except password: userProjection leaves it out and
     * userSecretProjection includes it. The static block fills each of them once, at class load.
     */
    private static final DBProjection userSecretProjection = new DBProjection();
    private static final DBProjection userProjection = new DBProjection();
    static
    {
        userProjection.addProjectionColumn(UserDbDescriptions.userid_Col);
        userProjection.addProjectionColumn(UserDbDescriptions.username_Col);
        userProjection.addProjectionColumn(UserDbDescriptions.defgroupid_Col);
        userProjection.addProjectionColumn(UserDbDescriptions.ldapaddressdn_Col);

        userSecretProjection.addProjectionColumn(UserDbDescriptions.userid_Col);
        userSecretProjection.addProjectionColumn(UserDbDescriptions.username_Col);
        userSecretProjection.addProjectionColumn(UserDbDescriptions.password_Col);
        userSecretProjection.addProjectionColumn(UserDbDescriptions.defgroupid_Col);
        userSecretProjection.addProjectionColumn(UserDbDescriptions.ldapaddressdn_Col);
    }

    private static DBTable createUserTable()
    {
        return new DefaultDBTable(null, "USERS");
    }

    @Override
    public DBQueryDescription getDBQueryUserDescription(final String username, final String password)
    {
        DBQueryDescription dbDesc = new DBQueryDescription();
        dbDesc.setProjection(UserDbDescriptions.userSecretProjection);
        // Both selections are added, so a row must match the given name and the given password
        // value; the password is not encrypted here.
        dbDesc.addSelection(new DBPredicateSelection(UserDbDescriptions.username_Col, new AtomicPredicate(null, username)));
        dbDesc.addSelection(new DBPredicateSelection(UserDbDescriptions.password_Col, new AtomicPredicate(null, password)));
        return dbDesc;
    }

    @Override
    public DBQueryDescription getDBQueryDescription(final String username, final String defaultGroup)
    {
        DBQueryDescription dbDesc = new DBQueryDescription();
        dbDesc.setProjection(UserDbDescriptions.userProjection);
        // Each filter is optional: a null or empty argument adds no selection, and with both empty
        // the query returns every user. For example, username "adm%" with defaultGroup null adds
        // one LIKE selection on username only, so wildcards in the argument take part in the
        // match.
        if (username != null && username.length() > 0)
        {
            AtomicPredicate pred = new AtomicPredicate(null, username);
            pred.setOperator(" LIKE ");
            DBPredicateSelection dbSel = new DBPredicateSelection(UserDbDescriptions.username_Col, pred);
            dbDesc.addSelection(dbSel);
        }
        if (defaultGroup != null && defaultGroup.length() > 0)
        {
            AtomicPredicate pred = new AtomicPredicate(null, defaultGroup);
            pred.setOperator(" LIKE ");
            DBPredicateSelection dbSel = new DBPredicateSelection(UserDbDescriptions.defgroupid_Col, pred);
            dbDesc.addSelection(dbSel);
        }
        return dbDesc;
    }

    @Override
    public DBQueryDescription getDBQueryUsersDescription()
    {
        DBQueryDescription dbDesc = new DBQueryDescription();
        // No selection is added, so this reads every row, password column included.
        dbDesc.setProjection(UserDbDescriptions.userSecretProjection);
        return dbDesc;
    }


    @Override
    public DBQueryDescription getDBQueryIDDescription(final Integer id)
    {
        DBQueryDescription dbDesc = new DBQueryDescription();
        dbDesc.setProjection(UserDbDescriptions.userSecretProjection);
        selectUserById(dbDesc, id);
        return dbDesc;
    }

    private void selectUserById(AbstractSelectionEnabledDBDescription dbDesc, Integer id)
    {
        // Adds a userid primary key to the shared table and selects on that key with the given id.
        // The id query and both update paths call this, so they filter rows the same way.
        PrimaryKey pKey = new PrimaryKey(userTable, "userid");
        userTable.addPrimaryKey(pKey);
        Predicate keyPred = new AtomicPredicate(id);
        dbDesc.addSelection(new DBPredicateSelection(pKey, keyPred));
    }

    @Override
    public DBInsertDescription getDBInsertDescription(final IUser user)
    {
        DBInsertDescription dbDesc = new DBInsertDescription(UserDbDescriptions.userTable);
        // Sets userid, name, encrypted password and default group; ldapaddressdn is not written on
        // insert.
        dbDesc.addInsertSetting(new DBInsertSetting(UserDbDescriptions.userid_Col, user.getId()));
        dbDesc.addInsertSetting(new DBInsertSetting(UserDbDescriptions.username_Col, user.getName()));
        dbDesc.addInsertSetting(new DBInsertSetting(UserDbDescriptions.password_Col, Encrypt.encrypt(user.getPassword())));
        dbDesc.addInsertSetting(new DBInsertSetting(UserDbDescriptions.defgroupid_Col, user.getDefaultGroupId()));
        return dbDesc;
    }

    @Override
    public DBUpdateDescription getDBUpdateDescription(final IUser user)
    {
        DBUpdateDescription dbDesc = new DBUpdateDescription(UserDbDescriptions.userTable);
        dbDesc.addUpdateSetting(new DBUpdateSetting(UserDbDescriptions.username_Col, user.getName()));
        // only update password if it has been set by user...
        String passWord = user.getPassword();
        if (!StringUtilities.isNullOrEmpty(passWord)) {
            dbDesc.addUpdateSetting(new DBUpdateSetting(UserDbDescriptions.password_Col, Encrypt.encrypt(passWord)));
        }
        // Name and default group are written on every update, so a null from the user object is
        // stored as null. The row is chosen by user.getId().
        dbDesc.addUpdateSetting(new DBUpdateSetting(UserDbDescriptions.defgroupid_Col, user.getDefaultGroupId()));
        selectUserById(dbDesc, user.getId());
        return dbDesc;
    }

    @Override
    public DBDeleteDescription getDBDeleteDescription(final Integer id)
    {
        DBDeleteDescription dbDesc = new DBDeleteDescription();
        // Selects on the plain userid column; no primary key is added on this path.
        dbDesc.addSelection(new DBPredicateSelection(UserDbDescriptions.userid_Col, new AtomicPredicate(null, id)));
        return dbDesc;
    }

    @Override
    public DBUpdateDescription getUpdatePasswordDescription(Integer userId, String password)
    {

        // A null or whitespace-only password throws here before any description is built. The
        // general update instead leaves the password column out when it is null or empty.
        Ensure.ensureArgumentFalse("Cannot update to empty password.", de.gallanix.lib.basics.StringUtilities.isNullOrTrimmedEmpty(password)); //$NON-NLS-1$
        final DBUpdateDescription description = new DBUpdateDescription(userTable);
        selectUserById(description, userId);

        description.addUpdateSetting(new DBUpdateSetting(UserDbDescriptions.password_Col, Encrypt.encrypt(password)));
        return description;
    }
}
