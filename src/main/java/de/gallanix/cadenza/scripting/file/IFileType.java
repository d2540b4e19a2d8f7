/*
 * Memberless file type; ZIP is an anonymous implementation instance.
 */
package de.gallanix.cadenza.scripting.file;

public interface IFileType {

  public static IFileType ZIP = new IFileType() {};

}
