package de.gallanix.lib.attribute;

/**
 * Provide list of unique displayed names for attributes.
 * 
 */
public interface IUniqueAttributeShortNameProvider {

	/**
	 * Returns the unique short name for the attribute at the given position.
	 */
	String getShortName(int pos);
}
