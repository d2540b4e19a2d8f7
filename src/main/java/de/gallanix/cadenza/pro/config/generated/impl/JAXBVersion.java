/*
 * Holds the version string of the generated binding classes.
 */
package de.gallanix.cadenza.pro.config.generated.impl;

public class JAXBVersion {

    public static final String version = "1.0.6";
}
