/*
 * Reads one localized label from LibGuiResources once, at class initialization.
 */
package de.gallanix.lib.gui.resources;

public class BasicActionTextResources {

  public static final String PROPERTIES_TEXT = LibGuiResources.getInstance().getString(
      "BasicActionUi.propertiesText"); //$NON-NLS-1$

}
