package de.gallanix.lib.gui.filechooser;

import java.awt.Component;
import java.io.File;

/**
 * Accepts every file, so a selection loop that asks this performer always ends after the first
 * file the user picks.
 */
public final class DefaultFileSelectionPerformer implements IFileSelectionPerformer {

  @Override
  public boolean performSelect(Component parentComponent, File file) {
    return true;
  }
}
