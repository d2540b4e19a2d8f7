/*
 * Holds a file, a display color and an alias, where an empty alias counts as none. Its name and
 * display name use the alias when there is one and otherwise fall back to the file's absolute
 * path.
 */
package de.gallanix.lib.gui.filechooser.shortcuts;

import java.awt.Color;
import java.io.File;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class Shortcut {

  private final String alias;
  private final File file;
  private final Color color;

  /**
   * Creates a shortcut without an alias, shown in black.
   */
  public Shortcut(File path) {
    this("", path, Color.BLACK);
  }

  /**
   * Each argument goes through an Ensure not-null check before it is stored, so pass an empty
   * string, not null, for a shortcut without an alias.
   */
  public Shortcut(String alias, File file, Color color) {
    Ensure.ensureArgumentNotNull(file);
    Ensure.ensureArgumentNotNull(color);
    Ensure.ensureArgumentNotNull(alias);
    this.alias = alias;
    this.file = file;
    this.color = color;

  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Shortcut)) {
      return false;
    }
    Shortcut other = (Shortcut) obj;
    // Paths are compared ignoring case, so "C:\Docs" and "c:\docs" match; alias and color must
    // match exactly.
    return ObjectUtilities.equals(alias, other.alias)
            && color.equals(other.color)
            && file.getAbsolutePath().equalsIgnoreCase(other.file.getAbsolutePath());
  }

  public boolean hasAlias() {
    return alias.length() > 0;
  }

  public String getAlias() {
    return alias;
  }

  public String getName() {
    if (hasAlias()) {
      return alias;
    }
    else {
      return file.getAbsolutePath();
    }
  }

  /**
   * The alias "Docs" is shown as "[Docs]"; without an alias the absolute path is shown
   * unbracketed.
   */
  public String getDisplayName() {
    if (hasAlias()) {
      return '[' + alias + ']';
    }
    else {
      return file.getAbsolutePath();
    }
  }

  public Color getColor() {
    return color;
  }

  public String getColorString() {
    return ShortcutConverter.colorToString(color);
  }

  @Override
  public String toString() {
    return "Shortcut{alias=" + alias + ";path=" + file.getAbsolutePath() + ";color=" + color + "}";
  }

  public File getFile() {
    return file;
  }
}
