/*
 * Editor for groups, with CadenzaGroupData as its data and AdminGroup as its source record; it
 * adds nothing to IAuthEditor.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminGroup;
import de.gallanix.cadenza.core.usermanagement.groupdata.CadenzaGroupData;

public interface IGroupEditor extends IAuthEditor<CadenzaGroupData, AdminGroup> {

}
