/*
 * Checked exception carrying no message or fields of its own.
 */
package de.gallanix.cadenza.core.businessobject.processing;

public class TemplateNotFoundException extends Exception {

}
