/*
 * Holds a binding version string, which ObjectFactory exposes through its version field.
 */
package de.gallanix.cadenza.udk.config.generated.impl;

public class JAXBVersion {
    
    public final static String version = "1.0.6";
    
}
