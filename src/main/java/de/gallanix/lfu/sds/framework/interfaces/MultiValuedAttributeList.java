/*
 * Returns all string values kept under the given attribute name.
 */
package de.gallanix.lfu.sds.framework.interfaces;

public interface MultiValuedAttributeList
{
	public String[] getValues(String name);
}
