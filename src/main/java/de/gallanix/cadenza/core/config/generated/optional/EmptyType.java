package de.gallanix.cadenza.core.config.generated.optional;

/**
 * Java content class for emptyType complex type.
 * <p>
 * The following schema fragment specifies the expected content
 * contained within this java content object.
 * 
 * <pre>
 * &lt;complexType name="emptyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */

public interface EmptyType {
}
