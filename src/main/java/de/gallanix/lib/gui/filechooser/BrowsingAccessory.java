/*
 * Wraps a check box that lets the user choose whether a written file is shown in a browser
 * afterwards. Its static helpers open a file or URL through BrowserControl.
 */
package de.gallanix.lib.gui.filechooser;

import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.tools.BrowserControl;

import java.io.File;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;

public class BrowsingAccessory {

  private final JCheckBox browsingCheckBox;

  /**
   * The check box starts selected, so browsing is on unless the user or
   * setBrowsingAccessorySelection turns it off.
   */
  public BrowsingAccessory(String browsingText) {
    this.browsingCheckBox = new JCheckBox(browsingText);
    browsingCheckBox.setSelected(true);
  }

  public void setBrowsingAccessoryText(String accessoryText) {
    browsingCheckBox.setText(accessoryText);
  }

  public void setBrowsingAccessorySelection(boolean selected) {
    browsingCheckBox.setSelected(selected);
  }

  /**
   * Reads the live check box state, so the answer reflects the user's last click.
   */
  public boolean isBrowsingActivated() {
    return browsingCheckBox.isSelected();
  }

  public static void startBrowsing(URL fileUrl) {
    BrowserControl.displayUrl(fileUrl);
  }

  /**
   * Returns the check box itself for use as a file chooser accessory; changes to it show up in
   * isBrowsingActivated.
   */
  public JComponent getComponent() {
    return browsingCheckBox;
  }

  /**
   * Accepts only an existing regular file, since isFile is false for directories and for missing
   * paths; otherwise Ensure rejects the argument before any browser call. The file is turned into
   * a URL and handed to the URL overload.
   */
  public static void startBrowsing(File targetFile) {
    Ensure.ensureArgumentTrue("Browsing file must exist.", targetFile.isFile()
        && targetFile.exists());
    startBrowsing(FileUtilities.toUrl(targetFile));
  }
}
