/*
 * Editor for users. Beyond IAuthEditor, it adds the checks that AuthManipulation runs before
 * inserting or updating a user, plus calls that store a new user's data and delete a removed
 * user's data.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;

public interface IUserEditor extends IAuthEditor<CadenzaUserData, AdminUser> {

	public void checkInsertUserData(final AdminUser user, final CadenzaUserData userData) throws CheckException;

	public void checkUpdateUserData(final AdminUser user, final CadenzaUserData userData) throws CheckException;

	public void insertUserData(AdminUser user, CadenzaUserData userData) throws ManipulationException;

	public void deleteUserData(AdminUser user) throws ManipulationException;

}
