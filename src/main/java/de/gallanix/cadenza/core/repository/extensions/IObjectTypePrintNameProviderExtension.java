/*
 * Declares an extension point that maps an object type name to its print name.
 */
package de.gallanix.cadenza.core.repository.extensions;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

public interface IObjectTypePrintNameProviderExtension extends IPlatformExtension {
  
  public String getPrintName(String objectTypeName);

}
