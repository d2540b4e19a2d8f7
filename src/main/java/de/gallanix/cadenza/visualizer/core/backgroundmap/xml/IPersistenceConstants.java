/*
 * Child element names for the map file path and its print name in the persisted XML.
 */
package de.gallanix.cadenza.visualizer.core.backgroundmap.xml;

public interface IPersistenceConstants {

  public String ELEMENT_MML_URL = "mmlUrl";
  public String ELEMENT_MML_PRINTNAME = "mmlPrintname";
}
