package de.gallanix.cadenza.udk.config.generated.optional.impl;

/**
 * <p>Klasse zur Angabe der Versionsnummer der verwendeten JAXB-Pakete.</p>
 */
public class JAXBVersion {

    public final static java.lang.String version = "1.0.6";

}
