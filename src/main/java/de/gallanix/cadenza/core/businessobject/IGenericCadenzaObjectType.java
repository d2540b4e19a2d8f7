package de.gallanix.cadenza.core.businessobject;

/**
 * A generic business objecttype is a implicitly created business objecttype,
 * which can be refered to via an id. 
 */
public interface IGenericCadenzaObjectType extends ICadenzaObjectType {

	/**
	 * The type key shared by generic type ids and GenericResultTypeFactory.
	 */
	public static final String TYPE = "generic"; //$NON-NLS-1$

	@Override
	IPropertyMap getPropertyMap();

	/**
	 * Returns a technical name for this business objecttype.
	 */
	String getName();
}
