/*
 * Accessor pair for the configured restriction root path as text.
 */
package de.gallanix.cadenza.filesystem.config.generated;

public interface FilesystemConfigurationType {

    String getRestrictionRoot();

    void setRestrictionRoot(String value);

}
