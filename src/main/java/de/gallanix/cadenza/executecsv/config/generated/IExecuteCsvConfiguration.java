/*
 * Joins the JAXB element marker with ExecuteCsvConfigurationType to make a root XML element type.
 */
package de.gallanix.cadenza.executecsv.config.generated;

public interface IExecuteCsvConfiguration extends javax.xml.bind.Element, ExecuteCsvConfigurationType {
}
