/*
 * Exposes the view section of the configuration, reading most flags from it on each call and
 * fixing the invalid-table-entries settings at construction. When that subsection is absent, a
 * default implementation takes its place.
 */
package de.gallanix.cadenza.core.properties.configured;

import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.properties.IInvalidTableEntriesProperties;
import de.gallanix.cadenza.core.properties.IViewProperties;
import de.gallanix.cadenza.core.properties.defaulted.DefaultInvalidEntriesProperties;

public class ViewProperties implements IViewProperties {

  /**
   * Must not be null, as the constructor reads from it at once.
   */
  private final ConfigurationType.ViewType view;
  private final IInvalidTableEntriesProperties invalidTableEntries;

  public ViewProperties(ConfigurationType.ViewType view) {
    this.view = view;
    ConfigurationType.ViewType.InvalidTableEntriesType invalidTableEntriesConfiguration = view
        .getInvalidTableEntries();
    if (invalidTableEntriesConfiguration == null) {
      this.invalidTableEntries = new DefaultInvalidEntriesProperties();
    }
    else {
      this.invalidTableEntries = new InvalidTableEntriesProperties(invalidTableEntriesConfiguration);
    }
  }

  @Override
  public boolean isExtraFrameForGis() {
    return view.isExtraFrameForGis();
  }

  @Override
  public boolean isExtraFrameForThemeNavigator() {
    return view.isExtraFrameForThemeNavigator();
  }

  @Override
  public boolean isOpenNodeInfoInExternalBrowser() {
    return view.isOpenNodeInfoInExternalBrowser();
  }

  @Override
  public IInvalidTableEntriesProperties getInvalidTableEntriesProperties() {
    return invalidTableEntries;
  }

  @Override
  public String getNullValueDisplayText() {
    // A missing configured text shows as the literal "NULL", while an empty string is returned as
    // configured.
    if (view.getNullValueDisplayText() != null) {
      return view.getNullValueDisplayText();
    }
    else {
      return "NULL";
    }
  }
}
