/*
 * Names the XML tags and attribute shared by WebDesignReader and WebDesignWriter, which implement
 * this interface to use them.
 */
package de.gallanix.cadenza.core.webdesign.persistence;

public interface IWebDesignPersistenceConstants {
  public static final String TAG_WEB_DESIGN = "webDesign"; //$NON-NLS-1$
  public static final String TAG_TEMPLATE = "template"; //$NON-NLS-1$
  public static final String ATTRIBUTE_NAME = "name"; //$NON-NLS-1$
}
