/*
 * Types the udkConfiguration XML root element with the UdkConfigurationType properties.
 */
package de.gallanix.cadenza.udk.config.generated;

import javax.xml.bind.Element;

public interface IUdkConfiguration extends Element, UdkConfigurationType {
}
