package de.gallanix.cadenza.pro.module.preferences;

import java.awt.Color;
import java.io.File;

import net.gallanix.commons.core.text.font.FontDescription;

/**
 * Node of the user's stored preferences. The put methods given a default value remove the key when
 * the value equals that default.
 */
public interface ICadenzaPreferences {

  public void putBoolean(String key, boolean value, boolean defaultValue);

  /**
   * Read with the same default that was used for writing. For example, putInt("size", 10, 10)
   * removes the key, so getInt("size", 10) returns 10 but getInt("size", 0) returns 0.
   */
  public void putInt(String key, int value, int defaultValue);

  public void putString(String key, String value, String defaultValue);

  /**
   * This takes no default value, so there is nothing to compare the array against.
   */
  public void putStringArray(String key, String[] values);

  public void putFontDescription(String key, FontDescription fontDescription, FontDescription defaultFontDescription);

  public void putColor(String key, Color color, Color defaultColor);

  public void putFile(String key, File selectedFile);

  public boolean getBoolean(String key, boolean defaultValue);

  public int getInt(String key, int defaultValue);

  public String getString(String key);

  public String getString(String key, String defaultValue);

  public String[] getStringArray(String key);

  public FontDescription getFontDescription(String key, FontDescription defaultFontDescription);

  public Color getColor(String key, Color defaultColor);

  public File getFile(String key);

  public boolean exists(String key);

  /** Returns the child node of the path, created if needed. */
  public ICadenzaPreferences node(String pathName);

  public void remove(String key);

  public void removeNode();

  /** Writes pending changes to the backing store. */
  public void flush();
}
