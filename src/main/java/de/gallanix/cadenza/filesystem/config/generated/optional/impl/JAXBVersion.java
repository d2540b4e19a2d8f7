package de.gallanix.cadenza.filesystem.config.generated.optional.impl;

/**
 * Represents the JAXB runtime version.
 * 
*/
public class JAXBVersion {


    /**
     * Version number. For example, "1.0".
     * 
     */
    public final static String version = "1.0.6";

}
