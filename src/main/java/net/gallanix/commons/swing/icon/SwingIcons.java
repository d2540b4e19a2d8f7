package net.gallanix.commons.swing.icon;

import javax.swing.Icon;
import javax.swing.UIManager;

/** Icons of the current look and feel. */
public class SwingIcons {

  /**
   * Each getter returns null when the current look and feel defines no such icon.
   */
  public static Icon getTreeLeafIcon() {
    return UIManager.getIcon("Tree.leafIcon"); //$NON-NLS-1$
  }

  public static Icon getTreeClosedIcon() {
    return UIManager.getIcon("Tree.closedIcon"); //$NON-NLS-1$
  }

  public static Icon getFileViewDirectoryIcon() {
    return UIManager.getIcon("FileView.directoryIcon"); //$NON-NLS-1$
  }
}
