/*
 * Holds a version string that IFilesystemConfigurationImpl refers to through its version field.
 */
package de.gallanix.cadenza.filesystem.config.generated.impl;

public class JAXBVersion {

    public static final String version = "1.0.6";
}
