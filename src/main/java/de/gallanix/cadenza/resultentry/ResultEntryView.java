/*
 * Shows a Jasper report for the rows selected in a table result. As a row-selection listener,
 * valueChanged passes the selection model to updateView, which shows a wait cursor around
 * createJasperPrint. createJasperPrint builds result entries for the selected rows inside a
 * Hibernate template bound to the result's data source, then fills the report through the report
 * creator. The report creator and report view are created once per instance and reused for every
 * selection, with the creator's configuration and bean list replaced before each print.
 */
package de.gallanix.cadenza.resultentry;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.selection.ITableResultSelectionModel;
import de.gallanix.cadenza.core.result.selection.RowSelectionListener;
import de.gallanix.cadenza.hibernate.HibernateTemplate;
import de.gallanix.cadenza.hibernate.IConnectionProvider;
import de.gallanix.cadenza.hibernate.IHibernateCallback;
import de.gallanix.cadenza.hibernate.SessionManager;
import de.gallanix.cadenza.pro.extensions.IResultEntryViewExtension;
import de.gallanix.cadenza.reporting.IReportCreator;
import de.gallanix.cadenza.reporting.JasperReportCreator;
import de.gallanix.cadenza.reporting.view.JasperReportView;
import de.gallanix.lib.gui.GuiUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Component;
import java.net.URL;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;

import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;
import net.sf.hibernate.Session;
import net.sf.jasperreports.engine.JasperPrint;

public class ResultEntryView implements IResultEntryViewExtension, IComponentContainer,
    RowSelectionListener {

  private static final Logger logger =
      Logging.getLogger(ResultEntryView.class);

  /**
   * This creator is shared across selections, and it is only reconfigured when a selection yields
   * at least one bean, so state from an earlier report stays in it until then.
   */
  private IReportCreator jasperReportCreator;
  private final SessionManager sessionManager;
  private JasperReportView jasperReportView;

  public ResultEntryView(
      ICadenzaModel cadenzaModel,
      SessionManager sessionManager) {
    this.sessionManager = sessionManager;
    // Reports are resolved against the central URL of the root repository for the platform's
    // current environment.
    ICadenzaRepositoryMap repositoryMap =
        cadenzaModel.getRepositoryModel().getRepository().getRepositoryMap();
    URL repositoryUrl =
        repositoryMap.getRepositoryUrl(
            ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME,
            RepositoryLocation.CENTRAL,
            cadenzaModel.getPlatform().getEnvironment());
    jasperReportCreator = new JasperReportCreator(repositoryUrl);
    jasperReportView = new JasperReportView();
  }

  @Override
  public JComponent getContent() {
    return jasperReportView.getContent();
  }

  /**
   * The event source must be an ITableResultSelectionModel; any runtime failure, including a wrong
   * source type or a failed report, is logged at debug level and clears the previous report. No
   * dialog: results whose selector has no result entries configured fail here on every selection.
   */
  @Override
  public void valueChanged(final ListSelectionEvent evt) {
    try {
      final ITableResultSelectionModel selectionModel =
          (ITableResultSelectionModel) evt.getSource();
      updateView(selectionModel);
    }
    catch (RuntimeException e) {
      logger.debug(e.getMessage(), e);
      // Setting a null print means a failed selection leaves no stale report from the previous
      // selection on screen.
      jasperReportView.setJasperPrint(null);
    }
  }
  
  
  private void updateView(final ITableResultSelectionModel selectionModel) {
    // The wait cursor goes on the parent of the report component, and the finally block restores
    // the default cursor even when report creation throws.
    final Component component = jasperReportView.getContent().getParent(); 
    try {
      GuiUtilities.setWaitCursor(component);
      JasperPrint jasperPrint = createJasperPrint(selectionModel);
      jasperReportView.setJasperPrint(jasperPrint);
    }
    finally {
      GuiUtilities.setDefaultCursor(component);
    }
  }

  private JasperPrint createJasperPrint(
      final ITableResultSelectionModel selectionModel) {
    final int[] selectedRows = selectionModel.getSelectedRows();
    // With no rows selected there is nothing to report, and the null return is passed to
    // setJasperPrint just as the failure path in valueChanged does.
    if (selectedRows.length == 0) {
      return null;
    }
    final IJasperPrintCreator jasperPrintCreator =
        new IJasperPrintCreator() {
          @Override
          public JasperPrint createJasperPrint(
              final ITableResultSelectionModel selectionModel) {
            IHibernateCallback hibernateCallback = new IHibernateCallback() {
              @Override
              public Object doInHibernate(Session session) {
                try {
                  ITableResult tableResult = selectionModel.getTableResult();
                  IResultEntryFactory resultEntryFactory =
                      new SelectorTableResultEntryFactory(
                          tableResult,
                          sessionManager);
                  // The factory reads the selector's settings from the table result and can throw
                  // a configuration error. Any Throwable in this callback is wrapped in a
                  // RuntimeException, so that valueChanged's catch handles it.
                  List beanList = resultEntryFactory.getResultEntryList(selectedRows);
                  JasperPrint jasperPrint = null;
                  
                  // An empty bean list returns a null print and leaves the shared report creator's
                  // previous configuration and beans untouched.
                  if(beanList.size() > 0) {
                    jasperReportCreator.setConfigurationUrl(resultEntryFactory.getConfigurationURL());
                    jasperReportCreator.setBeanList(beanList);
                    jasperPrint = jasperReportCreator.getPrint();
                  }
                  
                  return jasperPrint;
                }
                catch (Throwable e) {
                  throw new RuntimeException(
                      "Failed to report ResultEntry", e);
                }
              }
            };
            // The connection provider is built from the table result's own data source, so the
            // Hibernate session used by the callback talks to the source the result came from.
            IDataSourceDescription dataSource =
                selectionModel.getTableResult().getMetaData().getDataSource();
            IConnectionProvider connectionProvider =
                new DataSourceDescriptionConnectionProvider(dataSource);
            
            HibernateTemplate template =
                new HibernateTemplate(sessionManager, connectionProvider);
            return (JasperPrint) template.execute(
                hibernateCallback);          
          }
        };

    // The one-element array lets the anonymous Runnable pass its print back to this method,
    // because captured local variables cannot be reassigned.
    final JasperPrint[] jasperPrint = new JasperPrint[1];
    // The print is created inside a non-interruptible progress dialog owned by the report content,
    // with an empty title and message. jasperPrint[0] is read right after this call, so it stays
    // null unless the runnable has set it by then.
    ProgressMonitorDialog.runNonInterruptableWithUnknownProgress(
        getContent(),
        "",
        "",
        new Runnable() {
          @Override
          public void run() {
            jasperPrint[0] = jasperPrintCreator.createJasperPrint(selectionModel);
          }
        });
    return jasperPrint[0];
  }
}
