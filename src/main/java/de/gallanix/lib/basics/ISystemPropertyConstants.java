/*
 * Key of the os.name system property and its Linux value.
 */
package de.gallanix.lib.basics;

public interface ISystemPropertyConstants {

    public static final String PROPERTY_VALUE_LINUX = "Linux"; //$NON-NLS-1$
    public static final String PROPERTY_OS_NAME = "os.name"; //$NON-NLS-1$

}
