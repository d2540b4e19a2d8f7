/*
 * Adds a Swing icon to the icon description, which is what action creation displays.
 */
package de.gallanix.cadenza.pro.processing.icon;

import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;

import javax.swing.Icon;

public interface IProIconDescription extends IIconDescription {

  public Icon getSwingIcon();

}
