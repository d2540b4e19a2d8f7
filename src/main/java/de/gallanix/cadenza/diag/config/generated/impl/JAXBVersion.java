package de.gallanix.cadenza.diag.config.generated.impl;

/**
 * Version number of the JAXB-RI that generated this code.
 */
public class JAXBVersion {

    public final static String version = "1.0.6";

}
