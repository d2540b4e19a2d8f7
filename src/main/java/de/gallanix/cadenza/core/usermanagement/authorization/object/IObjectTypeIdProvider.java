/*
 * Maps object type names to numeric type ids and back.
 */
package de.gallanix.cadenza.core.usermanagement.authorization.object;

public interface IObjectTypeIdProvider {

	Integer getIdFor(String string);

	String getNameFor(Integer id);

}
