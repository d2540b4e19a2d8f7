package de.gallanix.cadenza.filesystem.config.generated;

import javax.xml.bind.Element;

/**
 * Root file configuration
 * 
 * 
 */
public interface IFilesystemConfiguration extends Element, FilesystemConfigurationType {


}
