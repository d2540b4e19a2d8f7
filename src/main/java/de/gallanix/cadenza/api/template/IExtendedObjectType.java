/*
 * Repository object type that also reports an extension string.
 */
package de.gallanix.cadenza.api.template;

public interface IExtendedObjectType extends IRepositoryObjectType {

	String getExtension();

}
