/*
 * Synchronizes selector authorizations. It fetches every selector entry from the server facade and
 * passes them to the inherited synchronize, together with a configuration carrying the "Selector"
 * authorization type and localized labels. It then adds the single result. A RemoteException from
 * the server is rethrown wrapped in SynchronizeException, and in that case no result is added.
 */
package de.gallanix.cadenza.selection.pro.usermanagement;

import de.gallanix.cadenza.pro.usermanagement.synchronize.AbstractSynchronizerExtension;
import de.gallanix.cadenza.pro.usermanagement.synchronize.ISynchronizerConfiguration;
import de.gallanix.cadenza.pro.usermanagement.synchronize.SynchronizeException;
import de.gallanix.cadenza.pro.usermanagement.synchronize.SynchronizeObjectData;
import de.gallanix.cadenza.pro.usermanagement.synchronize.SynchronizeResult;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lfu.sds.server.Globals;
import de.gallanix.lib.resources.IResources;

import java.rmi.RemoteException;

public class SelectorSynchronizerExtension extends AbstractSynchronizerExtension {

  private static final IResources resources = SelectionProResources.getInstance();

  public SelectorSynchronizerExtension() {
    super();
  }

  /**
   * Because this inner class is not static, each instance belongs to an enclosing extension. Its
   * labels are read from the resources on every call.
   */
  public class SelectorSynchronizerConfiguration implements ISynchronizerConfiguration {
    public String getAuthorizationType() {
      return "Selector"; //$NON-NLS-1$
    }

    public String getSingularName() {
      return resources.getString("SelectorSynchronizer.SingularName"); //$NON-NLS-1$
    }

    public String getPluralName() {
      return resources.getString("SelectorSynchronizer.PluralName"); //$NON-NLS-1$
    }
  }

  public String getPrintName() {
    return resources.getString("SelectorSynchronizer.PrintName"); //$NON-NLS-1$
  }

  /** {@inheritDoc} */
  @Override
  protected void synchronize() throws SynchronizeException {
    try {
      // Unlike the report extension, which passes plain name strings, this one receives its
      // entries from the server as SynchronizeObjectData.
      SynchronizeObjectData[] selectorNames = Globals.getServerFacade().getAllSelectorNames();
      SynchronizeResult result = synchronize(new SelectorSynchronizerConfiguration(), selectorNames);
      addResult(result);
    }
    catch (RemoteException e) {
      throw new SynchronizeException(e);
    }
  }

}
