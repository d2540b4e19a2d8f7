package de.gallanix.lib.gui.filechooser;

import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.tools.BrowserControl;

import java.io.File;

/**
 * Browses the written file only when enabled at construction.
 */
public class FileBrowsingOutputFormat extends AbstractFileBrowsingOutputFormat {

  private boolean browsingActivated;

  public FileBrowsingOutputFormat(File outputFile, boolean browse) {
    super(outputFile);
    browsingActivated = browse;
  }

  @Override
  public void startBrowsing() {
    if (!browsingActivated) {
      return;
    }

    BrowserControl.displayUrl(FileUtilities.toUrl(getFile()));
  }

}
