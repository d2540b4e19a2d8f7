package de.gallanix.cadenza.core.information;

/**
 * An {@link ICadenzaObject} which is printable and provides a function to get
 * it's result.
 * 
 */
public interface IPrintableResultCadenzaObject extends IPrintableCadenzaObject, IResultFactoryProvider {

 
}
