/*
 * Lets an object's name be changed.
 */
package de.gallanix.lib.auth.user;

public interface INameable {

	void setName(String name);

}
