/*
 * Element interface combining the JAXB Element marker with ExecuteCsvConfigurationType content.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional;

public interface IExecuteCsvConfiguration extends javax.xml.bind.Element, ExecuteCsvConfigurationType {
}
