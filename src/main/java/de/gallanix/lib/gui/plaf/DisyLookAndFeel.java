/*
 * Registers a custom look and feel that reuses PlasticXP behaviour but reports its own ID, name
 * and description. When component defaults are initialised, it lets the parent fill the table
 * first and then overrides option pane, file view, file chooser, tree and radio button icons with
 * images loaded relative to the parent class.
 */
package de.gallanix.lib.gui.plaf;

import com.jgoodies.looks.LookUtils;
import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;

import javax.swing.UIDefaults;

/**
 * DISY look and feel based on the standard <code>PlasticXP</code> look and
 * feel.
 */
public class DisyLookAndFeel extends PlasticXPLookAndFeel
{
  @Override
public String getID() {
    return "disy";
  }

  @Override
public String getName() {
    return "disy";
  }

  @Override
public String getDescription() {
    return "Look and Feel giving a plastic effect. "
        + "Based on the PlasticXP L&F (jgoodies.com)";
  }

  @Override
protected void initComponentDefaults(UIDefaults table) {
    super.initComponentDefaults(table);

    // The direct superclass of the runtime class, which is PlasticXPLookAndFeel when this class
    // itself is used, so icon paths resolve against that class's resources.
    Class superclass = getClass().getSuperclass();

    // Low-resolution screens get the 5x5 radio dot, all others the 7x7 one.
    String radioCheckIconName = LookUtils.IS_LOW_RESOLUTION
        ? "icons/RadioLight5x5.png"
        : "icons/RadioLight7x7.png";
    // Alternating key and value entries, so the array must keep an even length for putDefaults to
    // pair them correctly.
    Object[] defaults = {
        // OptionPane
        "OptionPane.errorIcon",
        makeIcon(superclass, "icons/Error.png"),
        "OptionPane.informationIcon",
        makeIcon(superclass, "icons/Inform.png"),
        "OptionPane.warningIcon",
        makeIcon(superclass, "icons/Warn.png"),
        "OptionPane.questionIcon",
        makeIcon(superclass, "icons/Question.png"),

        // FileView icons
        "FileView.computerIcon",
        makeIcon(superclass, "icons/Computer.gif"),
        "FileView.directoryIcon",
        makeIcon(superclass, "icons/TreeClosed.gif"),
        "FileView.fileIcon",
        makeIcon(superclass, "icons/File.gif"),
        "FileView.floppyDriveIcon",
        makeIcon(superclass, "icons/FloppyDrive.gif"),
        "FileView.hardDriveIcon",
        makeIcon(superclass, "icons/HardDrive.gif"),

        // FileChooser toolbar icons
        "FileChooser.homeFolderIcon",
        makeIcon(superclass, "icons/HomeFolder.gif"),
        "FileChooser.newFolderIcon",
        makeIcon(superclass, "icons/NewFolder.gif"),
        "FileChooser.upFolderIcon",
        makeIcon(superclass, "icons/UpFolder.gif"),

        "Tree.closedIcon",
        makeIcon(superclass, "icons/TreeClosed.gif"),
        "Tree.openIcon",
        makeIcon(superclass, "icons/TreeOpen.gif"),
        "Tree.leafIcon",
        makeIcon(superclass, "icons/TreeLeaf.gif"),

        // RadioButton
        "RadioButton.checkIcon",
        makeIcon(superclass, radioCheckIconName)};

    // This runs after the parent's defaults are set, so these entries replace any same-named ones
    // it installed.
    table.putDefaults(defaults);
  }
}
