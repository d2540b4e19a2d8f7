/*
 * Shows the model's current table result as a table, split with an entry view when the model has
 * that extension, and offers toolbar actions on the result. setResult is the single place that
 * replaces the result, the table model and the selection adapter's source, and it enables or
 * disables the result actions. The constructor shows the current result and then listens for
 * changes, which come from other threads and are replayed on the event thread. Actions read the
 * result and tableModel fields when they run, so they always act on what is shown at that moment.
 */
package de.gallanix.cadenza.pro.view.result;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.result.event.ITableResultChangeListener;
import de.gallanix.cadenza.core.result.event.TableResultChangeEvent;
import de.gallanix.cadenza.core.result.selection.JTableSelectionAdapter;
import de.gallanix.cadenza.core.result.selection.RowSelectionListener;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.integration.dbase.export.DbaseExporter;
import de.gallanix.cadenza.integration.dbase.export.tableresult.TableResultDbaseFile;
import de.gallanix.cadenza.pro.extensions.IResultEntryViewExtension;
import de.gallanix.cadenza.pro.icon.ProcessingIconResources;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.office.export.AbstractTableExportAction;
import de.gallanix.cadenza.pro.office.export.ITableExportFileChooser;
import de.gallanix.cadenza.pro.office.export.TableCSVExportAction;
import de.gallanix.cadenza.pro.office.export.TableClipboardExportAction;
import de.gallanix.cadenza.pro.office.export.TableExcelExportAction;
import de.gallanix.cadenza.pro.office.export.TableExportFile;
import de.gallanix.cadenza.pro.processing.ExecuteProcessingDialogPage;
import de.gallanix.cadenza.pro.view.processing.IShowResultPageExtension;
import de.gallanix.cadenza.pro.view.table.AttributeTableView;
import de.gallanix.cadenza.tableanalyzer.TableAnalyzerModel;
import de.gallanix.cadenza.tableimport.view.ImportResultAction;
import de.gallanix.lfu.sds.client.services.tablemanagement.IExecuteCsvExtension;
import de.gallanix.lib.gui.LazilyDividingSplitPane;
import de.gallanix.lib.gui.filechooser.configuration.OneFileFilterSaveConfiguration;
import de.gallanix.lib.gui.resources.BasicActionIconResources;
import de.gallanix.lib.io.EncodingType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.message.MessageDialogFactory;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.filechooser.SmartFileChooser;
import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;
import net.gallanix.commons.swing.filechooser.result.IFileChooserSaveResult;
import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

/**
 * The current result of the model's result management in the workbench: its table with the
 * processings, exports, execute-CSV commands and the table import, and beside the table the result
 * entry view where the model has one.
 */
public class ResultView {

  /**
   * Filter and default extension for the dBase export chooser.
   */
  private static final ExtensionFileFilter DBASE_FILE_FILTER =
      new ExtensionFileFilter("dbf", "dBase-Dateien"); //$NON-NLS-1$

  private final ICadenzaModel model;
  private final JTabbedPane workbench;
  private final JPanel content = new JPanel(new BorderLayout());
  /**
   * Starts with an empty model; setResult replaces it.
   */
  private final AttributeTableView tableView = new AttributeTableView(new DefaultTableModel(), "");
  /**
   * Maps the table's selection to rows of the current result; setResult hands it each new result.
   */
  private final JTableSelectionAdapter selectionModel =
      new JTableSelectionAdapter(tableView.getJTable());
  /** The actions that need a result; the execute-CSV ones also a result type they apply to. */
  private final Map<Action, IExecuteCsvExtension> resultActions = new HashMap<>();
  /**
   * Null while the model has no result; result actions are then disabled.
   */
  private ITableResult result;
  /**
   * Never null after construction: an empty DefaultTableModel stands in when there is no result.
   */
  private TableModel tableModel;

  public ResultView(ICadenzaModel model, JTabbedPane workbench) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(workbench);
    this.model = model;
    this.workbench = workbench;
    final JTable table = tableView.getJTable();
    // Runs on every row selection change before the adapter sees it.
    tableView.addListSelectionListener(event -> {
      // The selection model tells rows only where all columns are selected: a row is a whole row.
      if (table.getColumnCount() > 0) {
        // With 4 columns the column selection becomes 0..3, so every selected row counts as a
        // whole row.
        table.getColumnModel().getSelectionModel().setSelectionInterval(0, table.getColumnCount() - 1);
      }
      // Forwarded only after the column selection is widened.
      selectionModel.valueChanged(event);
    });
    content.add(createToolBar(), BorderLayout.NORTH);
    IResultEntryViewExtension entryView =
        model.getExtensionProvider().getExtension(IResultEntryViewExtension.class);
    // Without the extension the table fills the whole center.
    if (entryView == null) {
      content.add(tableView, BorderLayout.CENTER);
    }
    else {
      // The entry view must also be a RowSelectionListener, otherwise this cast throws; it then
      // follows the selected rows.
      selectionModel.addRowSelectionListener((RowSelectionListener) entryView);
      // The table keeps the larger share, also while it is still empty and when the window grows
      // (the report's tool bar would else claim its width as minimum).
      entryView.getContent().setMinimumSize(new Dimension());
      JSplitPane split = new LazilyDividingSplitPane(JSplitPane.HORIZONTAL_SPLIT, tableView, entryView.getContent());
      // The table gets 70% of any added width and starts at 70% of the split.
      split.setResizeWeight(0.7);
      split.setDividerLocation(0.7);
      content.add(split, BorderLayout.CENTER);
    }
    // The current result is shown before listening begins.
    setResult(model.getResultManagement().getResult());
    model.getResultManagement().addTableResultChangeListener(new ITableResultChangeListener() {
      @Override
      public void tableResultWillChange(TableResultChangeEvent event) {
        // nothing to do
      }

      @Override
      public void tableResultChanged(final TableResultChangeEvent event) {
        // Results are set by processings running outside the event thread.
        SwingUtilities.invokeLater(() -> showResult(event.getResult()));
      }
    });
  }

  public JComponent getContent() {
    return content;
  }

  /** A model extension may show its own page for the new result; else this view comes to front. */
  private void showResult(ITableResult newResult) {
    // A null result only clears the table; the tab switch below needs a result.
    setResult(newResult);
    IShowResultPageExtension showResultPage =
        model.getExtensionProvider().getExtension(IShowResultPageExtension.class);
    // The extension's showResultPage returning true means it showed the result itself, so the tab
    // is left as it is.
    if (newResult != null
        && (showResultPage == null || !showResultPage.showResultPage(content, model))) {
      workbench.setSelectedComponent(content);
    }
  }

  private void setResult(ITableResult newResult) {
    result = newResult;
    // The table shows only visible columns, headed by their print names.
    tableModel = newResult == null
        ? new DefaultTableModel()
        : new TableResultHelper(newResult).getVisibleColumnPrintNameTableModel();
    selectionModel.setTableResult(newResult);
    tableView.setModel(tableModel);
    // Every action needs a result; one with an execute-CSV extension also needs that extension to
    // apply to the result's object type, so a null result disables all of them.
    for (Map.Entry<Action, IExecuteCsvExtension> entry : resultActions.entrySet()) {
      entry.getKey().setEnabled(newResult != null && (entry.getValue() == null
          || entry.getValue().isApplicableFor(newResult.getCadenzaObjectType())));
    }
  }

  private Component createToolBar() {
    ToolBarBuilder builder = new ToolBarBuilder(false);
    addResultAction(builder, new SmartAction(
        new ActionConfiguration("Weiterverarbeitung ausführen", //$NON-NLS-1$
            ProcessingIconResources.EXECUTE_PROCESSING_ICON)) {
      @Override
      protected void execute(Component parentComponent) {
        // The page is built for the result shown when the action runs.
        ExecuteProcessingDialogPage page = new ExecuteProcessingDialogPage(result, model);
        UserDialog dialog = new UserDialog(parentComponent, page);
        dialog.show();
        // The processing starts only when the dialog was confirmed.
        if (!dialog.isCanceled()) {
          page.executeStartAction();
        }
      }
    }, null);
    builder.addSeparator();
    // The supplier reads tableModel at export time, not when the toolbar is built.
    addResultAction(builder, new TableClipboardExportAction(() -> tableModel), null);
    addResultAction(builder, new TableCSVExportAction(
        createExportFileChooser(ExtensionFileFilter.CSV_FILE_FILTER)), null);
    addResultAction(builder, new TableExcelExportAction(
        createExportFileChooser(ExtensionFileFilter.EXCEL_FILE_FILTER)), null);
    addResultAction(builder, new SmartAction("dBase-Export") { //$NON-NLS-1$
      @Override
      protected void execute(Component parentComponent) {
        exportDbase(parentComponent);
      }
    }, null);
    // One toolbar button per execute-CSV extension of the model, each enabled by its own check in
    // setResult.
    for (final IExecuteCsvExtension extension : model.getExtensionProvider()
        .getExtensions(IExecuteCsvExtension.class)) {
      addResultAction(builder, new SmartAction(extension.getPrintName(), extension.getIcon()) {
        @Override
        protected void execute(Component parentComponent) {
          executeCsv(parentComponent, extension);
        }
      }, extension);
    }
    builder.addSeparator();
    // Added without addResultAction, so the import stays enabled while there is no result.
    builder.add(new ImportResultAction(model,
        new ActionConfiguration("Tabelle importieren", BasicActionIconResources.OPEN))); //$NON-NLS-1$
    return builder.getToolBar();
  }

  private void addResultAction(ToolBarBuilder builder, Action action,
      IExecuteCsvExtension extension) {
    // Export actions get their default tooltip text before they are placed on the toolbar.
    if (action instanceof AbstractTableExportAction) {
      ((AbstractTableExportAction) action).setDefaultTooltipText();
    }
    builder.add(action);
    // A null extension marks an action that needs only a result.
    resultActions.put(action, extension);
  }

  private void executeCsv(Component parentComponent, IExecuteCsvExtension extension) {
    // Relies on the action being disabled without a result; collects the indices of visible
    // columns, e.g. four columns with column 1 hidden give [0, 2, 3].
    int[] visibleColumns = new int[result.getColumnCount()];
    int count = 0;
    for (int columnIndex = 0; columnIndex < result.getColumnCount(); columnIndex++) {
      if (result.getColumnAttribute(columnIndex).isVisible()) {
        visibleColumns[count++] = columnIndex;
      }
    }
    int[] shownColumns = new int[count];
    // Trims the array to the visible count, here 3.
    System.arraycopy(visibleColumns, 0, shownColumns, 0, count);
    try {
      // The extension gets the row selection and the result's full table model limited to those
      // columns.
      extension.executeCsv(selectionModel,
          new TableAnalyzerModel(result.getTableModel(), shownColumns));
    }
    catch (ExecutionFailedException | PreconditionFailedException e) {
      // A failure is shown as an error message naming the extension.
      SwingMessageIndicator.showMessage(parentComponent,
          new Message(extension.getPrintName() + " ist fehlgeschlagen.", MessageType.ERROR, e)); //$NON-NLS-1$
    }
  }

  private void exportDbase(Component parentComponent) {
    TableExportFile exportFile = createExportFileChooser(DBASE_FILE_FILTER)
        .createExportFile(parentComponent);
    // Null means the user canceled the file chooser.
    if (exportFile == null) {
      return;
    }
    // The stream closes after the write even when it fails; the export reads from the result, not
    // from the displayed table model.
    try (OutputStream outputStream = new FileOutputStream(exportFile.getExportFile())) {
      // dBase content is written in the CP850 encoding.
      new DbaseExporter().writeDbaseFile(outputStream, new TableResultDbaseFile(result),
          EncodingType.CP850);
    }
    catch (IOException e) {
      // A write failure shows a message dialog with the export error text and the exception.
      MessageDialogFactory.showMessageDialog(parentComponent, new Message(CadenzaProResources
          .getInstance().getString("OfficeIntegration.Export.DefaultErrorMessage"), e)); //$NON-NLS-1$
    }
  }

  /** Suggests the result's name with the filter's default extension. */
  private ITableExportFileChooser createExportFileChooser(final ExtensionFileFilter filter) {
    // The returned chooser runs anew at each export and asks for a file every time.
    return parentComponent -> {
      String extension = filter.getDefaultExtension();
      IFileChooserSaveResult saveResult = SmartFileChooser.getInstance().performSaveFileChooser(
          parentComponent,
          new OneFileFilterSaveConfiguration(true, true,
              "Ergebnis als " + extension + "-Datei exportieren", filter), //$NON-NLS-1$ //$NON-NLS-2$
          null, "Ergebnis." + extension); //$NON-NLS-1$
      // A canceled chooser yields null, which exportDbase checks.
      if (saveResult.isCanceled()) {
        return null;
      }
      // Pairs the chosen file with the table model shown when the chooser closes.
      return new TableExportFile(saveResult.getSelectedFile(), tableModel);
    };
  }
}
