package de.gallanix.cadenza.selection.pro.view.condition.table;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.selection.pro.view.condition.ConditionView;
import de.gallanix.lfu.sds.client.event.ConditionModelEvent;
import de.gallanix.lfu.sds.client.model.condition.TableConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.framework.description.specialized.ITableConditionDescription;
import de.gallanix.lfu.sds.server.Globals;
import de.gallanix.lib.gui.table.FilterableTable;
import de.gallanix.lib.gui.table.IFilterableTableListener;
import de.gallanix.lib.tools.table.TableFormatter;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Diese Klasse ist ein ConditionView und stellt das Kriteriumsfenster ueber eine filterbare
 * Tabelle dar.
 */
public class DefaultTableConditionView extends ConditionView {

  /** Darstellende Tabelle */
  private FilterableTable fTable;

  /**
   * Konstruktor. Uebergeben werden das Model des Kriteriums und der <tt>ConditionViewSetup</tt>,
   * der angibt, welche Buttons benoetigt werden.
   */
  public DefaultTableConditionView(
      final TableConditionModel conModel,
      final ConditionViewSetup setup) {

    super(conModel, setup);
  }

  /**
   * Erzeugt die Swing-Elemente (Buttons, Panels, ...), die zu diesem Kriterium gehoeren.
   */
  @Override
  protected JComponent createConditionPanel() {

    // Standard-Tabellenmodell aus dem Client beziehen...
    final TableModel tableModel = ((TableConditionModel) conModel).getTableModel();
    // ... und auf die sichtbaren Spalten beschraenken
    final TableModel tm =
        RepositoryUtilities.createVisibleColumnPrintTableModel(conModel.getDescription(), tableModel);
    // Die Spalten werden an Filter und Sortieren angeschlossen und bekommen
    // zusaetzlich einen MouseListener angehaengt (Auswahl durch Doppelklick)
    fTable = new FilterableTable(conModel.getDescription().getPrintName(), tm);

    final IAttributeWithMapping[] visibleColumns =
        RepositoryUtilities.getVisibleColumns(conModel.getDescription().getAttributes());

    final String[] columnFormats = new String[visibleColumns.length];
    for (int i = 0; i < visibleColumns.length; i++) {
      columnFormats[i] = visibleColumns[i].getAttribute().getFormat();
    }
    TableFormatter.format(fTable.getJTable(), columnFormats);
    fTable.setAllFilterTypes(Globals.getDefaultFilter());
    // Selektion durch Doppelklick
    fTable.getJTable().addMouseListener(new MouseAdapter() {

      @Override
      public void mouseClicked(final MouseEvent e) {
        // Double-clicks are ignored while a query runs; the check reads the inherited
        // queryRunning.
        if ((e.getClickCount() == 2) && (queryRunning == false)) {
          int row = fTable.getJTable().rowAtPoint(e.getPoint());
          // rowAtPoint returns -1 below the last row.
          if (row != -1) {
            // Converts the view row to the source row, since sorting and filtering reorder the
            // view.
            moveIndicesToConditionResult(fTable, new int[] {fTable.getRowIndexInSrc(row)});
          }
        }
      }
    });

    // Numbers use the plain renderer instead of JTable's default right-aligned, locale-formatted
    // one.
    fTable.getJTable().setDefaultRenderer(Number.class, new DefaultTableCellRenderer());
    this.sortTable();

    fTable.addFilterableTableListener(new IFilterableTableListener() {

      @Override
      public void filterActive(boolean isActive) {
        updateAllDownButton();
      }
    });

    return fTable;
  }

  @Override
  protected JComponent createMainPanel() {
    final JComponent mainPanel = super.createMainPanel();
    // Runs after super builds the panel, so the button state reflects the current filter from the
    // start.
    updateAllDownButton();
    return mainPanel;
  }

  private void sortTable() {
    // By default the table is sorted ascending by the first visible column when no sort attribute
    // is described.
    int sortColumnIndex = 0;
    boolean ascending = true;

    final ITableConditionDescription tableConditionDescription = getTableConditionModel().getTableConditionDescription();
    if (tableConditionDescription != null
        && tableConditionDescription.getSortByAttribute() != null) {

      ascending = tableConditionDescription.isSortAscending();
      sortColumnIndex =
          RepositoryUtilities.getVisibleColumnIndex(
              getTableConditionModel().getDescription(),
              tableConditionDescription.getSortByAttribute().getAttribute().getLogicalName());
    }

    fTable.sortByColumn(sortColumnIndex, ascending);

  }

  private TableConditionModel getTableConditionModel() {
    return (TableConditionModel) conModel;
  }

  /**
   * Liefert alle selektierten Zeilen.
   */
  @Override
  public int[] getSelectedIndices() {
    return fTable.getSelectedRowsInSrc();
  }

  /**
   * Liefert alle angezeigten Zeilen.
   * 
   * @return die Indizes aller angezeigten Zeilen im Quellmodell.
   */
  @Override
  public int[] getAllIndices() {
    return fTable.getAllRowsInSrc();
  }

  /**
   * Uebernimmt das Verhalten der ConditionView-Methode und sperrt zusaetzlich die Tabelle,
   * solange eine Abfrage laeuft.
   * 
   * @param running
   *          true => sperren der Tabelle
   */
  @Override
  public void setQueryRunning(final boolean running) {
    super.setQueryRunning(running);
    fTable.setEnabled(!running);
  }

  /**
   * Liefert das Listenselektionsmodell des Filtertables.
   * 
   * @return Listenselektionsmodell.
   */
  public ListSelectionModel getRowSelectionModel() {
    return fTable.getSelectionModel();
  }

  /**
   * Beim Reset wird die Tabelle zurueckgesetzt.
   */
  @Override
  public void conditionReset(ConditionModelEvent e) {
    fTable.reset();
  }

  /**
   * Ermittelt, ob der "allDown" Button enabled gesetzt werden soll
   * 
   * @return enabled
   */
  protected boolean isAllDownButtonEnabled() {
    // alle Zeilen duerfen nur uebernommen werden, solange ein Filter aktiv ist
    return fTable.isFilterActive();
  }

  /**
   * Aktualisiert die Enabled-Eigenschaft des "allDown" Buttons
   * 
   */
  protected void updateAllDownButton() {
    allDownAction.setEnabled(isAllDownButtonEnabled());
  }

}
