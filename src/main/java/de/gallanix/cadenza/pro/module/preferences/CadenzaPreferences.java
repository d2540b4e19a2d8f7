/*
 * Wraps a java.util.prefs node behind ICadenzaPreferences. Scalars are stored as plain keys, while
 * fonts, colors and string arrays are stored as child nodes with fixed sub-keys. Writes follow a
 * default-elision rule: a value that is null or equal to its default is not stored, and its key or
 * node is removed and the store flushed instead. The int and boolean readers apply the same rule,
 * so reading a stored default deletes it. Font reads also prune invalid sub-keys.
 */
package de.gallanix.cadenza.pro.module.preferences;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Color;
import java.io.File;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.core.text.font.FontStyle;
import net.gallanix.commons.core.util.Ensure;

public class CadenzaPreferences implements ICadenzaPreferences {

  private final static Logger logger = Logging.getLogger(AbstractCadenzaPreferencesManager.class);

  /**
   * Flat array layout: items sit at prefix0, prefix1, … and the length at prefixCount; in the node
   * layout, items sit under "0", "1", … with the length under "count".
   */
  private static final String COUNT_POSTFIX = "Count";
  private static final String COUNT_KEY = "count";

  private static final String FONT_NAME_KEY = "fontName";
  private static final String FONT_STYLE_KEY = "fontStyle";
  private static final String FONT_SIZE_KEY = "fontSize";

  private static final String COLOR_RED_KEY = "red";
  private static final String COLOR_GREEN_KEY = "green";
  private static final String COLOR_BLUE_KEY = "blue";
  private static final String COLOR_ALPHA_KEY = "alpha";

  private final Preferences preferences;

  public CadenzaPreferences(Preferences preferences) {
    this.preferences = preferences;
  }

  @Override
  public void putBoolean(String key, boolean value, boolean defaultValue) {
    if (!removePreference(key, value, defaultValue)) {
      preferences.putBoolean(key, value);
    }
  }

  @Override
  public void putInt(String key, int value, int defaultValue) {
    // Boxed so removePreference can compare with equals; putInt(k, 10, 10) deletes k rather than
    // storing 10, while putInt(k, 12, 10) stores 12.
    if (!removePreference(key, new Integer(value), new Integer(defaultValue))) {
      preferences.putInt(key, value);
    }
  }

  @Override
  public void putString(String key, String value, String defaultValue) {
    if (!removePreference(key, value, defaultValue)) {
      preferences.put(key, value);
    }
  }

  @Override
  public void putStringArray(String key, String[] values) {
    // Clears a plain value and any flat-layout entries of the same name before writing the node
    // layout, so only one layout holds data.
    remove(key);
    removeOldStringArray(key);
    final ICadenzaPreferences arrayPreferences = node(key);
    // The count uses default 0, so an empty array stores no count key. getStringArray then takes
    // the flat path, which also yields an empty array. Items use default null, so a null item is
    // removed rather than stored and reads back as null.
    arrayPreferences.putInt(COUNT_KEY, values.length, 0);
    for (int i = 0; i < values.length; i++) {
      arrayPreferences.putString(String.valueOf(i), values[i], null);
    }
  }

  private void removeOldStringArray(String keyPrefix) {
    // getInt already removes a stored zero count while reading it; the final remove covers the
    // non-zero case.
    int previousCount = getInt(keyPrefix + COUNT_POSTFIX, 0);
    for (int i = 0; i < previousCount; i++) {
      remove(keyPrefix + i);
    }
    remove(keyPrefix + COUNT_POSTFIX);
  }

  @Override
  public void putFontDescription(String key, FontDescription fontDescription, FontDescription defaultFontDescription) {
    // A null or default description deletes the whole child node; otherwise name, style name and
    // size are written as three keys.
    if (!removeCompoundPreference(key, fontDescription, defaultFontDescription)) {
      final Preferences fontPreferences = preferences.node(key);
      fontPreferences.put(FONT_NAME_KEY, fontDescription.getFontFamilyName());
      fontPreferences.put(FONT_STYLE_KEY, fontDescription.getFontStyle().getName());
      fontPreferences.putInt(FONT_SIZE_KEY, fontDescription.getFontSize());
    }
  }

  @Override
  public void putColor(String key, Color color, Color defaultColor) {
    if (!removeCompoundPreference(key, color, defaultColor)) {
      final Preferences colorPreferences = preferences.node(key);
      colorPreferences.putInt(COLOR_RED_KEY, color.getRed());
      colorPreferences.putInt(COLOR_GREEN_KEY, color.getGreen());
      colorPreferences.putInt(COLOR_BLUE_KEY, color.getBlue());
      colorPreferences.putInt(COLOR_ALPHA_KEY, color.getAlpha());
    }
  }

  @Override
  public boolean getBoolean(String key, boolean defaultValue) {
    final boolean value = preferences.getBoolean(key, defaultValue);
    removePreference(key, value, defaultValue);
    return value;
  }

  @Override
  public int getInt(String key, int defaultValue) {
    final int value = preferences.getInt(key, defaultValue);
    removePreference(key, new Integer(value), new Integer(defaultValue));
    return value;
  }

  @Override
  public String getString(String key) {
    return getString(key, null);
  }

  @Override
  public String getString(String key, String defaultValue) {
    return preferences.get(key, defaultValue);
  }

  @Override
  public boolean exists(String key) {
    // True only for a plain key in this node; child nodes such as those of fonts or colors do not
    // count.
    return preferences.get(key, null) != null;
  }

  @Override
  public String[] getStringArray(String key) {
    ICadenzaPreferences arrayPreferences = node(key);
    // No count key means either the flat layout or an empty array written by putStringArray, and
    // the flat reader handles both.
    if (!arrayPreferences.exists(COUNT_KEY)) {
      return getOldStringArray(key);
    }
    int count = arrayPreferences.getInt(COUNT_KEY, 0);
    String[] values = new String[count];
    for (int i = 0; i < count; i++) {
      values[i] = arrayPreferences.getString(String.valueOf(i));
    }
    return values;
  }

  @Deprecated
  private String[] getOldStringArray(String keyPrefix) {
    int count = getInt(keyPrefix + "Count", 0);
    String[] values = new String[count];
    for (int i = 0; i < count; i++) {
      values[i] = getString(keyPrefix + i);
    }
    return values;
  }

  @Override
  public FontDescription getFontDescription(String key, FontDescription defaultFontDescription) {
    // Each check falls back to the default. A missing name drops the whole node, while an unknown
    // style or a zero or missing size drops only that sub-key. Later reads keep returning the
    // default until the description is written again.
    if (!nodeExists(key)) {
      return defaultFontDescription;
    }
    final ICadenzaPreferences fontPreferences = node(key);
    final String name = fontPreferences.getString(FONT_NAME_KEY, null);
    if (name == null) {
      fontPreferences.removeNode();
      return defaultFontDescription;
    }

    final String fontStyleName = fontPreferences.getString(FONT_STYLE_KEY, null);
    if (!FontStyle.nameExists(fontStyleName)) {
      fontPreferences.remove(FONT_STYLE_KEY);
      return defaultFontDescription;
    }

    final FontStyle style = FontStyle.getByName(fontStyleName);
    final int size = fontPreferences.getInt(FONT_SIZE_KEY, 0);
    if (size == 0) {
      fontPreferences.remove(FONT_SIZE_KEY);
      return defaultFontDescription;
    }
    return new FontDescription(name, style, size);
  }

  private boolean nodeExists(String key) {
    try {
      return preferences.nodeExists(key);
    } catch (BackingStoreException e) {
      // A backing-store failure is logged and treated as an absent node, so callers return their
      // defaults.
      logger.error(e);
      return false;
    }
  }

  @Override
  public Color getColor(String key, Color defaultColor) {
    if (!nodeExists(key)) {
      return defaultColor;
    }
    final ICadenzaPreferences colorPreferences = node(key);
    // Missing components read as 0, so a node without an alpha key gives a fully transparent
    // color; values outside 0–255 make the Color constructor throw IllegalArgumentException.
    final int red = colorPreferences.getInt(COLOR_RED_KEY, 0);
    final int green = colorPreferences.getInt(COLOR_GREEN_KEY, 0);
    final int blue = colorPreferences.getInt(COLOR_BLUE_KEY, 0);
    final int alpha = colorPreferences.getInt(COLOR_ALPHA_KEY, 0);
    return new Color(red, green, blue, alpha);
  }

  @Override
  public ICadenzaPreferences node(String pathName) {
    // Each call wraps a new view of the child node, and Preferences.node creates it if absent; all
    // state lives in the underlying Preferences.
    return new CadenzaPreferences(preferences.node(pathName));
  }

  @Override
  public void remove(String key) {
    preferences.remove(key);
  }

  @Override
  public void flush() {
    try {
      // Failures are logged and not rethrown, so callers cannot tell whether the write reached the
      // backing store.
      preferences.flush();
    }
    catch (BackingStoreException bse) {
      logger.warn("Unable to save user preferences through preferences API", bse);
    }
  }

  private boolean removePreference(String key, Object value, Object defaultValue) {
    Ensure.ensureArgumentNotNull(key);
    // Returns false, telling the caller to store the value, only for a non-null value that differs
    // from the default; with a null default, any non-null value is kept.
    if (value != null && !value.equals(defaultValue)) {
      return false;
    }
    remove(key);
    flush();
    return true;
  }

  private boolean removeCompoundPreference(String key, Object value, Object defaultValue) {
    Ensure.ensureArgumentNotNull(key);
    if (value != null && !value.equals(defaultValue)) {
      return false;
    }
    // Checked first because node(key) would create the node just to remove it.
    if (nodeExists(key)) {
      node(key).removeNode();
    }
    flush();
    return true;
  }

  @Override
  public void removeNode() {
    try {
      preferences.removeNode();
    }
    catch (BackingStoreException e) {
      logger.error(e);
    }
  }

  @Override
  public void putFile(String key, File selectedFile) {
    // getFile turns this string back into a File without checking that the path still exists.
    preferences.put(key, selectedFile.getAbsolutePath());
  }

  @Override
  public File getFile(String key) {
    final String fileName = preferences.get(key, null);
    if (fileName == null) {
      return null;
    }
    return new File(fileName);
  }
}
