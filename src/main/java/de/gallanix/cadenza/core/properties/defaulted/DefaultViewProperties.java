/*
 * Supplies fixed view properties: the GIS frame, theme navigator frame and external-browser flags
 * are all false, and null values display as the text "NULL".
 */
package de.gallanix.cadenza.core.properties.defaulted;

import de.gallanix.cadenza.core.properties.IInvalidTableEntriesProperties;
import de.gallanix.cadenza.core.properties.IViewProperties;

public class DefaultViewProperties implements IViewProperties {

  public static final String DEFAULT_NULL_VALUE_DISPLAY_TEXT = "NULL";

  /**
   * Created once per instance, so each call to getInvalidTableEntriesProperties returns the same
   * object.
   */
  private final IInvalidTableEntriesProperties invalidTableEntries = new DefaultInvalidEntriesProperties();

  @Override
  public boolean isExtraFrameForGis() {
    return false;
  }

  @Override
  public boolean isExtraFrameForThemeNavigator() {
    return false;
  }

  @Override
  public boolean isOpenNodeInfoInExternalBrowser() {
    return false;
  }

  @Override
  public IInvalidTableEntriesProperties getInvalidTableEntriesProperties() {
    return invalidTableEntries;
  }

  @Override
  public String getNullValueDisplayText() {
    return DEFAULT_NULL_VALUE_DISPLAY_TEXT;
  }
}
