/*
 * User-management synchronizer extension for HTML selector objects. All of its synchronizing
 * behavior is inherited from DefaultSynchronizerExtension, which receives a configuration naming
 * the authorization type and the singular and plural labels.
 */
package de.gallanix.cadenza.selection.pro.usermanagement;

import de.gallanix.cadenza.pro.usermanagement.synchronize.DefaultSynchronizerExtension;
import de.gallanix.cadenza.pro.usermanagement.synchronize.ISynchronizerConfiguration;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lib.resources.IResources;

public class HtmlSelectorSynchronizerExtension extends DefaultSynchronizerExtension {

  private static final IResources resources = SelectionProResources.getInstance();

  /**
   * The authorization type is a fixed key, while both labels are read from the resources each time
   * they are requested.
   */
  public static class HtmlSelectorSynchronizePluginConfiguration implements ISynchronizerConfiguration {
    public String getAuthorizationType() {
      return "HtmlSelector"; //$NON-NLS-1$
    }

    public String getSingularName() {
      return resources.getString("HtmlSelectorSynchronizer.SingularName"); //$NON-NLS-1$
    }

    public String getPluralName() {
      return resources.getString("HtmlSelectorSynchronizer.PluralName"); //$NON-NLS-1$
    }
  }

  public HtmlSelectorSynchronizerExtension() {
    super(new HtmlSelectorSynchronizePluginConfiguration());
  }

  /**
   * The name shown for this extension is read from the resources on every call.
   */
  public String getPrintName() {
    return resources.getString("HtmlSelectorSynchronizer.PrintName"); //$NON-NLS-1$
  }
}
