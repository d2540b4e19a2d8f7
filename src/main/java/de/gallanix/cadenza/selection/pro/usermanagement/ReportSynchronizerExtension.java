/*
 * Synchronizes report authorizations from two sources and reports them as one entry. Report names
 * fetched from the server facade are synchronized under the "Report" type, and repository tree
 * entries under "BasicReport". The two results are then merged into a single result that uses the
 * basic report labels, sums both deleted counts and collects the committed objects of both.
 */
package de.gallanix.cadenza.selection.pro.usermanagement;

import de.gallanix.cadenza.pro.usermanagement.synchronize.AbstractSynchronizerExtension;
import de.gallanix.cadenza.pro.usermanagement.synchronize.ISynchronizerConfiguration;
import de.gallanix.cadenza.pro.usermanagement.synchronize.SynchronizeException;
import de.gallanix.cadenza.pro.usermanagement.synchronize.SynchronizeResult;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lfu.sds.server.Globals;
import de.gallanix.lib.resources.IResources;

import java.rmi.RemoteException;

public class ReportSynchronizerExtension extends AbstractSynchronizerExtension {

  /**
   * This configuration and the basic report one share the same labels and differ only in
   * authorization type, so the merged result still reads as a single kind of object.
   */
  private static class LatexReportSynchronizeConfiguration implements ISynchronizerConfiguration {
    public String getAuthorizationType() {
      return "Report"; //$NON-NLS-1$
    }

    public String getSingularName() {
      return resources.getString("ReportSynchronizer.SingularName"); //$NON-NLS-1$
    }

    public String getPluralName() {
      return resources.getString("ReportSynchronizer.PluralName"); //$NON-NLS-1$
    }
  }

  private static class BasicReportSynchronizeConfiguration implements ISynchronizerConfiguration {
    public String getAuthorizationType() {
      return "BasicReport"; //$NON-NLS-1$
    }

    public String getSingularName() {
      return resources.getString("ReportSynchronizer.SingularName"); //$NON-NLS-1$
    }

    public String getPluralName() {
      return resources.getString("ReportSynchronizer.PluralName"); //$NON-NLS-1$
    }
  }

  /**
   * Although it is declared after the nested classes, it is a static field initialized when the
   * class loads, so their methods can read it.
   */
  private static final IResources resources = SelectionProResources.getInstance();

  public ReportSynchronizerExtension() {
    super();
  }

  public String getPrintName() {
    return resources.getString("ReportSynchronizer.PrintName"); //$NON-NLS-1$
  }

  /** {@inheritDoc} */
  @Override
  protected void synchronize() throws SynchronizeException {
    try {
      // If fetching the report names throws RemoteException, no result is added and the exception
      // is rethrown wrapped in SynchronizeException.
      String[] reportNames = Globals.getServerFacade().getAllReportNames();
      SynchronizeResult latexReportResult = synchronize(new LatexReportSynchronizeConfiguration(),
          reportNames);
      SynchronizeResult basicReportResult =
          synchronizeRepositoryTree(new BasicReportSynchronizeConfiguration());
      
      // merge the two results into a single entry
      SynchronizeResult reportResult = new SynchronizeResult(
          basicReportResult.getSingularName(),
          basicReportResult.getPluralName(),
          basicReportResult.getDeletedObjectsCount()
              + latexReportResult.getDeletedObjectsCount());
      // Committed objects are copied in from both partial results, while deletions were already
      // summed in the constructor call above. For example, 2 basic report deletions and 3 report
      // deletions give 5.
      reportResult.addCommittedObjectsFrom(basicReportResult);
      reportResult.addCommittedObjectsFrom(latexReportResult);
      // Only the merged result is added and neither partial result is added on its own, so the
      // caller sees one report entry.
      addResult(reportResult);
    }
    catch (RemoteException e) {
      throw new SynchronizeException(e);
    }
  }

}
