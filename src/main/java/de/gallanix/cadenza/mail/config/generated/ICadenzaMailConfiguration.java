/*
 * JAXB root element type carrying the mail configuration properties.
 */
package de.gallanix.cadenza.mail.config.generated;

import javax.xml.bind.Element;

public interface ICadenzaMailConfiguration extends Element, MailConfigurationType {

}
