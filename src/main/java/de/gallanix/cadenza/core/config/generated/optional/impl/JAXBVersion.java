/*
 * Exposes a single version string as a public compile-time constant.
 */
package de.gallanix.cadenza.core.config.generated.optional.impl;

public class JAXBVersion {

    public static final String version = "1.0.6";
}
