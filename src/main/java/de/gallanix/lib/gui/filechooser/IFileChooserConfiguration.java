/*
 * Joins the open and save configuration contracts into one type, used by the FileChooserUtilities
 * setup methods, and adds an integer chooser type whose values are not defined in this interface.
 */
package de.gallanix.lib.gui.filechooser;

import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;

/**
 * @deprecated see: {@link net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration}
 * or {@link net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration}
 */
@Deprecated
public interface IFileChooserConfiguration extends IFileChooserSaveConfiguration,
    IFileChooserOpenConfiguration {

  public int getFileChooserType();

}
