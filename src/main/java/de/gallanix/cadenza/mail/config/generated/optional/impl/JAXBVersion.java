/*
 * Holds the JAXB runtime version string as a public constant.
 */
package de.gallanix.cadenza.mail.config.generated.optional.impl;

public class JAXBVersion {

    public static final String version = "1.0.6";
}
