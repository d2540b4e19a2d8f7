package de.gallanix.lib.auth.security;

/**
 * Interface for objects which are identifiable by a name and an id. The
 * supported data type is the <code>java.lang.String</code> for the name and
 * the <code>java.lang.Integer</code> wrapper class of an integer value for an
 * identifiable.
 */
public interface INamedIdentifiable extends IIdentifiable {

	/**
	 * Returns the name of the named identifiable.
	 * 
	 * @return the name
	 */
	String getName();

}
