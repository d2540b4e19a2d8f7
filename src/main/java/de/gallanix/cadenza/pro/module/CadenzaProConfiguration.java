/*
 * Reads whether the invalid-table-entries dialog should be shown from a generated configuration,
 * returning false whenever the configuration, its view section or that entry is absent.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.config.generated.IConfiguration;

public class CadenzaProConfiguration {

  private static final boolean DEFAULT_IS_SHOW_INVALID_TABLE_ENTRIES_DIALOG = false;

  private IConfiguration configuration;

  public CadenzaProConfiguration() {
  }

  public CadenzaProConfiguration(IConfiguration configuration) {
    this.configuration = configuration;
  }

  public boolean isShowInvalidTableEntriesDialog() {
    if (configuration == null || configuration.getView() == null
        || configuration.getView().getInvalidTableEntries() == null) {
      return DEFAULT_IS_SHOW_INVALID_TABLE_ENTRIES_DIALOG;
    }
    ConfigurationType.ViewType.InvalidTableEntriesType tableEntriesType = configuration.getView()
        .getInvalidTableEntries();
    // Both checks are needed: an entry whose flag was never set yields false, not whatever
    // isShowDialog reports for an unset value.
    return tableEntriesType.isSetShowDialog() && tableEntriesType.isShowDialog();
  }
}
