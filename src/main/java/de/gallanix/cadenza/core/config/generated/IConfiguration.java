/*
 * Joins ConfigurationType with the JAXB Element marker interface, adding no members itself.
 */
package de.gallanix.cadenza.core.config.generated;

public interface IConfiguration extends ConfigurationType, javax.xml.bind.Element {
}
