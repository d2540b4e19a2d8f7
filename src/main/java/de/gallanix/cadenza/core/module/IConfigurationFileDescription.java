package de.gallanix.cadenza.core.module;

/**
 * Marks the package where configuration files are read from (if any). In
 * this package are hardcoded file names used to read the files from the
 * module jar. The system looks whether there exists an object serialized
 * in a file in the user folder where the configuration file name is the
 * same except the extension  {@code .xml}. If this is not existent either
 * then the default configuration file is taken.  
 */
public interface IConfigurationFileDescription {

  /**
   * Package in the module jar that holds the default configuration files.
   */
  public String getConfigurationPackage();
  
  /**
   * If a required configuration file does not exist then the program will
   * always be started in read only mode.
   */
  public boolean isRequired();
  
}
