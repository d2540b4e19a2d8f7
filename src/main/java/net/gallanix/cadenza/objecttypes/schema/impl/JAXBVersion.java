package net.gallanix.cadenza.objecttypes.schema.impl;

public class JAXBVersion {

    /**
     * JAXB version number: {@value}
     */
    public final static String version = "1.0.6";

}
