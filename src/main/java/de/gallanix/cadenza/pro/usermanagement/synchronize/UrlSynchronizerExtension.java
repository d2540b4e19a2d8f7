/*
 * Registers a synchronizer for the authorization type "URL" by passing the base extension a nested
 * configuration. The configuration and the print name take their display names from the shared
 * resource instance, looked up on each call.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.resources.IResources;

public class UrlSynchronizerExtension extends DefaultSynchronizerExtension {

  private static final IResources resources = CadenzaProResources.getInstance();

  public static class UrlSynchronizePluginConfiguration implements ISynchronizerConfiguration {

    @Override
    public String getAuthorizationType() {
      return "URL";
    }

    @Override
    public String getSingularName() {
      return resources.getString("UrlSynchronizer.SingularName");
    }

    @Override
    public String getPluralName() {
      return resources.getString("UrlSynchronizer.PluralName");
    }
  }

  public UrlSynchronizerExtension() {
    // Each extension builds its own configuration and hands it to the base constructor.
    super(new UrlSynchronizePluginConfiguration());
  }

  @Override
  public String getPrintName() {
    return resources.getString("UrlSynchronizer.PrintName");
  }
}
