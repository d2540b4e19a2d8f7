/*
 * Platform extension for the authorization tools. It receives the AuthManipulation and a Cadenza
 * model and contributes a Swing Action; ID is the interface's class name.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.model.ICadenzaModel;

import javax.swing.Action;

public interface IAuthPluginExtension extends IPlatformExtension {
	public final static String ID = IAuthPluginExtension.class.getName();

	public void setAuthManipulation(AuthManipulation authManipulation);

	public void setCadenzaModel(ICadenzaModel model);

	public Action getAction();

}
