/*
 * Holds one font description and notifies two groups of listeners on each change: those of
 * AbstractChangeableModel, and Swing ChangeListeners kept here. Every setter builds a new
 * description and goes through setFont(FontDescription), which drops a value equal to the current
 * one. Fonts are converted through FontFactory on each get and set.
 */
package net.gallanix.commons.swing.fontchooser.model;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.text.font.FontDescription;
import net.gallanix.commons.core.text.font.FontStyle;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.font.FontFactory;

/** A font (family, style and size; never null) that tells its listeners when it changes. */
public class FontModel extends AbstractChangeableModel {

  /**
   * The second listener list, which is cleared along with the base list in clearListenerList.
   */
  private final List<ChangeListener> swingListeners = new ArrayList<ChangeListener>();
  private FontDescription fontDescription;

  /** Starts with the default dialog font. */
  public FontModel() {
    // A 12-point plain dialog font.
    this(new Font(Font.DIALOG, Font.PLAIN, 12));
  }

  public FontModel(Font font) {
    this(FontFactory.createFontDescription(font));
  }

  public FontModel(FontDescription fontDescription) {
    Ensure.ensureArgumentNotNull(fontDescription);
    this.fontDescription = fontDescription;
  }

  public FontDescription getFontDescription() {
    return fontDescription;
  }

  public Font getFont() {
    return FontFactory.createFont(fontDescription);
  }

  public void setFont(Font font) {
    setFont(FontFactory.createFontDescription(font));
  }

  public void setFont(FontDescription fontDescription) {
    Ensure.ensureArgumentNotNull(fontDescription);
    // An equal value returns without events, e.g. setting the current size again, so listeners
    // that write the same value back do not loop.
    if (fontDescription.equals(this.fontDescription)) {
      return;
    }
    this.fontDescription = fontDescription;
    // Base listeners are told first, then the Swing listeners.
    fireChangeEvent();
    ChangeEvent event = new ChangeEvent(this);
    // Notification runs over a copy, so a listener may add listeners without a
    // ConcurrentModificationException.
    for (ChangeListener listener : new ArrayList<ChangeListener>(swingListeners)) {
      listener.stateChanged(event);
    }
  }

  public String getFontFamilyName() {
    return fontDescription.getFontFamilyName();
  }

  public void setFontFamilyName(String fontFamilyName) {
    // Keeps style and size and replaces only the family; the style and size setters below work the
    // same way.
    setFont(new FontDescription(fontFamilyName, getFontStyle(), getFontSize()));
  }

  public FontStyle getFontStyle() {
    return fontDescription.getFontStyle();
  }

  public void setFontStyle(FontStyle fontStyle) {
    setFont(new FontDescription(getFontFamilyName(), fontStyle, getFontSize()));
  }

  public int getFontSize() {
    return fontDescription.getFontSize();
  }

  public void setFontSize(int fontSize) {
    setFont(new FontDescription(getFontFamilyName(), getFontStyle(), fontSize));
  }

  public void addChangeListener(ChangeListener listener) {
    swingListeners.add(listener);
  }

  @Override
  public void clearListenerList() {
    super.clearListenerList();
    // The base class cannot reach the Swing list, so it is cleared here.
    swingListeners.clear();
  }
}
