/*
 * Declares objects that report the category they belong to as a string.
 */
package de.gallanix.cadenza.core.information;

public interface ICategorizedObject {

  public String getCategory();

}
