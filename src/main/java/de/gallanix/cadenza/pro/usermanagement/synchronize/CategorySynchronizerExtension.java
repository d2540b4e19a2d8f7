/*
 * Synchronizes the "Category" authorization objects with all category names of the central
 * repository through the base class's name-only comparison, and adds the single result to the
 * shared list. A RemoteException from the repository is wrapped in a SynchronizeException, which
 * stops this synchronizer.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.resources.IResources;

import java.rmi.RemoteException;

public class CategorySynchronizerExtension extends AbstractSynchronizerExtension {

  /**
   * Fixes the authorization type to "Category" and reads the display names from resources on each
   * call.
   */
  private static class CategorySynchronizeConfiguration implements ISynchronizerConfiguration {

    @Override
    public String getAuthorizationType() {
      return "Category"; //$NON-NLS-1$
    }

    @Override
    public String getSingularName() {
      return resources.getString("CategorySynchronizer.SingularName"); //$NON-NLS-1$
    }

    @Override
    public String getPluralName() {
      return resources.getString("CategorySynchronizer.PluralName"); //$NON-NLS-1$
    }

  }

  /**
   * Also read by the static nested configuration class.
   */
  private static final IResources resources = CadenzaProResources.getInstance();
  private final ICadenzaPlatform platform;

  public CategorySynchronizerExtension(ICadenzaPlatform platform) {
    this.platform = platform;
  }

  @Override
  protected void synchronize() throws SynchronizeException {
    try {
      String[] categoryNames = platform.getCentralRepositoryManagement().getAllCategoryNames();
      SynchronizeResult result = synchronize(new CategorySynchronizeConfiguration(), categoryNames);
      addResult(result);
    } catch (RemoteException e) {
      throw new SynchronizeException(e);
    }
  }

  @Override
  public String getPrintName() {
    // Same text as the configuration's plural name.
    return resources.getString("CategorySynchronizer.PluralName"); //$NON-NLS-1$
  }

}
