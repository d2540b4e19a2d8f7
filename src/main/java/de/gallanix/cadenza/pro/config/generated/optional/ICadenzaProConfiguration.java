/*
 * Binds the root element type: Element combined with CadenzaProConfigurationType.
 */
package de.gallanix.cadenza.pro.config.generated.optional;

public abstract interface ICadenzaProConfiguration extends javax.xml.bind.Element,CadenzaProConfigurationType {
	
}
