/*
 * Describes the filesystem module with fixed German text: a generic customer label, a short name,
 * and a description saying it limits file access in Pro to a configurable directory.
 */
package de.gallanix.cadenza.filesystem;

import de.gallanix.cadenza.core.module.AbstractModuleDescription;

public class FilesystemModuleDescription extends AbstractModuleDescription {

  @Override
  public String getCustomer() {
    return "generisch"; //$NON-NLS-1$
  }

  @Override
  public boolean isSupportModuleOnly() {
    return false;
  }

  @Override
  public String getShortName() {
    return "Dateizugriffsbeschränkung"; //$NON-NLS-1$
  }

  @Override
  public String getDescription() {
    return "Beschränkt in Pro den Dateizugriff auf ein konfigurierbares Verzeichnis."; //$NON-NLS-1$
  }

}
