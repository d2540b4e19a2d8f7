package de.gallanix.cadenza.udk.config.generated.optional;

import javax.xml.bind.Element;

/**
 * <p>Die folgende Klasse ist Java-Schnittstelle zu XSD-Element "udkConfiguration".<p>
 */
public interface IUdkConfiguration extends Element, UdkConfigurationType {

}
