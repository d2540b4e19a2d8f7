/*
 * Supplies an output file on request; implementations decide how it is obtained.
 */
package de.gallanix.lib.gui.filechooser.outputfile;

public interface IOutputFileProvider {

  public IOutputFile getOutputFile();
}
