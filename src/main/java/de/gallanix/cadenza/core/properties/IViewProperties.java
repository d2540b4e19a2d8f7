/*
 * Declares view settings for extra frames, external browser use, invalid entries and null display
 * text.
 */
package de.gallanix.cadenza.core.properties;

public interface IViewProperties {
  public boolean isExtraFrameForGis();

  public boolean isOpenNodeInfoInExternalBrowser();

  public boolean isExtraFrameForThemeNavigator();

  public IInvalidTableEntriesProperties getInvalidTableEntriesProperties();

  public String getNullValueDisplayText();

}
