package de.gallanix.lib.auth.security;

/**
 * Interface for objects which are identifiable by a id. The supported data type
 * is the <code>java.lang.Integer</code> wrapper class of an integer value.
 */
public interface IIdentifiable {

	/**
	 * Returns the ID of the identifiable as <code>java.lang.Integer</code>
	 * wrapper of an integer value.
	 * 
	 * @return the id
	 */
	Integer getId();

}
