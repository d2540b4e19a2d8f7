/*
 * Contract shared by the user and group editors. D is the editor's data type, and E is the auth
 * record (AdminUser or AdminGroup in the subinterfaces) that the data is created, read and updated
 * from.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.lib.basics.IPublicCloneable;

public interface IAuthEditor<D extends IPublicCloneable, E extends IPublicCloneable> {
	public void setAuthManipulation(AuthManipulation authManipulation);

	public EditorView<D> createEditorView(D person);

	public D createData(E source);

	public D getData(E source) throws ManipulationException;

	public void updateData(E source, D data) throws ManipulationException;
}
