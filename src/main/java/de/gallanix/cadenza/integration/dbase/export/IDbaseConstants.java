/*
 * Holds the dBase file extension, leading dot included, ready to append to a name.
 */
package de.gallanix.cadenza.integration.dbase.export;

public interface IDbaseConstants {

  public final static String EXTENSION_DBF = ".dbf"; //$NON-NLS-1$

}
