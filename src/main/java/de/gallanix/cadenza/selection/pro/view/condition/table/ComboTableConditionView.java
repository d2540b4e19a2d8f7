package de.gallanix.cadenza.selection.pro.view.condition.table;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.cadenza.selection.pro.view.condition.ConditionView;
import de.gallanix.lfu.sds.client.event.ConditionModelEvent;
import de.gallanix.lfu.sds.client.model.condition.TableConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.common.model.table.FilterTableModel;
import de.gallanix.lib.common.model.table.SorterTableModel;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.common.model.table.filter.ExactStringTableFilter;
import de.gallanix.lib.common.model.table.filter.TableFilterSetup;
import de.gallanix.lib.resources.IResources;

import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Diese Klasse ist ein ConditionView und stellt das Kriteriumsfenster ueber eine Tabelle dar. Die
 * Tabelle wird in Comboboxen angezeigt. Diese Comboboxen koennen von oben nach unten selektiertwerden.
 * In der untersten Ebene wird dann das Resultat dargestellt.
 */
public class ComboTableConditionView extends ConditionView {
  /** Zugriff auf die Resourcen */
  private static final IResources resources = SelectionProResources.getInstance();
  /**
   * Das Model, mit den Daten der Verbindungstabelle des Kriteriums, aufbereitet zum Anzeigen in
   * Comboboxen.
   */
  private TableModel proTM;
  /**
   * Enthaelt die sortierten (und ab der zweiten Combobox gefilterten) Tabellenmodelle der
   * einzelnen Comboboxen.
   */
  private TableModel[] tableModels;
  /** Enthaelt die Filtereinstellungen der Tabellenmodelle */
  private TableFilterSetup[] setups;
  /** Enthaelt die Modelle der Comboboxen */
  private TableConditionComboBoxModel[] comboModels;
  /** Die Klasse zur Erzeugung der Combo-boxen */
  private ComboTableConditionPanel comboTableConditionPanel;

  /**
   * Konstruktor. Uebergeben werden das Model des Kriteriums und der <tt>ConditionViewSetup</tt>,
   * der angibt, welche Buttons benoetigt werden. <br>
   * <br>
   * <br>
   * Ist die Anzahl der selektierbaren Eintraege begrenzt, wird die "allDown"-Aktion gesperrt.
   */
  public ComboTableConditionView(
      final TableConditionModel conModel,
      final ConditionViewSetup setup) {

    super(conModel, setup);

    // A value of -1 means unlimited; any limit disables taking over all rows at once.
    if (conModel.getDescription().getMaxSelectionCount() != -1) {
      allDownAction.setEnabled(false);
    }
  }

  /**
   * Erzeugt die dem Kriterium entsprechenden Swing-Elemente (Buttons, Panels, ...)
   */
  @Override
  protected JComponent createConditionPanel() {
    JComponent comp;

    // Modelle der anzuzeigenden Tabelle erzeugen
    createTableModels();
    // Modelle der Comboboxen erzeugen
    createComboModels();
    // Filter auf Anfang setzen
    reset();
    // Gesamtes Panel erzeugen
    comboTableConditionPanel = new ComboTableConditionPanel(
        comboModels,
        conModel.getDescription());
    comp = comboTableConditionPanel.getContent();
    return comp;
  }

  /**
   * Erzeugt das Model fuer die Comboboxen. Dieses wird aus dem SelectionModel erzeugt, in dem
   * gleiche Daten nur einmal auftauchen.
   */
  private void createTableModels() {
    // die Tabelle (=Model, aufbereitet fuer alle Kriterien) zum Anzeigen in den Comboboxen
    // vorbereiten
    proTM =
        RepositoryUtilities.createVisibleColumnTableModel(
            conModel.getDescription(),
            ((TableConditionModel) conModel).getTableModel());
    // ... transformieren
    final TableModel resultTM =
        RepositoryUtilities.createVisibleColumnTableModel(
            conModel.getDescription(),
            conModel.getConditionResultModel().getResult());
    // ... zu einem Model zusammenfassen
    final AbstractTableModel allTM = new AbstractTableModel() {

      @Override
      public int getColumnCount() {
        return proTM.getColumnCount() + 1;
      }

      @Override
      public int getRowCount() {
        return proTM.getRowCount() + resultTM.getRowCount();
      }

      @Override
      public String getColumnName(int column) {
        return column == 0 ? resources.getString("isEnabled") : proTM.getColumnName(column - 1);
      }

      @Override
      public Class getColumnClass(int column) {
        return column == 0 ? Boolean.class : proTM.getColumnClass(column - 1);
      }

      @Override
      public Object getValueAt(int row, int column) {
        int rowCount = proTM.getRowCount();
        // Rows below proTM's row count come from proTM; the rest are result rows offset by that
        // count, e.g. with 5 proTM rows, row 6 is result row 1.
        return row < rowCount ? (column == 0 ? Boolean.TRUE : proTM.getValueAt(row, column - 1))
            : (column == 0 ? Boolean.FALSE : resultTM.getValueAt(row - rowCount, column - 1));
      }
    };

    // Any change in either source refreshes the whole combined model, which cascades through the
    // sorter and filter chain.
    proTM.addTableModelListener(new TableModelListener() {
      @Override
      public void tableChanged(TableModelEvent TME) {
        allTM.fireTableDataChanged();
      }
    });
    resultTM.addTableModelListener(new TableModelListener() {
      @Override
      public void tableChanged(TableModelEvent TME) {
        allTM.fireTableDataChanged();
      }
    });

    // Anzahl der Spalten ergibt sich aus Zahl der Kriterien
    int colCount = allTM.getColumnCount() - 1;

    this.tableModels = new TableModel[colCount];
    // The first combo is unfiltered, so there is one filter setup fewer than combos. With no data
    // columns colCount - 1 is -1 and this throws.
    this.setups = new TableFilterSetup[colCount - 1];

    if (colCount > 0) {
      SorterTableModel sortTM = new SorterTableModel(allTM);
      // Model column 1 is the first data column, because of the flag offset.
      sortTM.sortByColumn(1, true);
      tableModels[0] = sortTM;

      // fuer alle Kriterien ausser dem ersten ist zusaetzlich ein Filter noetig
      // das Ergebnis der parentTable (dem vorigen Kriterium zuvor) wird herangezogen
      // und details nach den Kriterien gefiltert
      for (int i = 1; i < colCount; i++) {
        FilterTableModel filterTM = new FilterTableModel(tableModels[i - 1]);
        ExactStringTableFilter filter = new ExactStringTableFilter();
        setups[i - 1] = (TableFilterSetup) filter.getFilterSetup();
        // Es wird auf die aktuelle Spalte (unhere Box) gefiltert
        // aber da logischerweise vor der ersten erlaubten Spalte mit der Selektion
        // begonnen wird, stehndie Spalten numerisch eins vor (numerisch = von 0 an,
        // im model offset 1 fuer das Flag)
        // also: im filterModel wird die Spalte der gefuellten Box gefiltert
        // die an einem Tabellenmodel mit OffSet ermittellt wurde
        // in diesem Fall muss dies mit endtsprechendem Offset behandelt werden
        setups[i - 1].setColumnToFilter(i);
        filterTM.addFilter(filter);
        sortTM = new SorterTableModel(filterTM);
        sortTM.sortByColumn(i + 1, true);
        tableModels[i] = sortTM;
      }
    }
  }

  /**
   * Erzeugt die Modelle der Comboboxen. Die Modelle werden mit den Tabellenmodellen und einem
   * <tt>TableFilterSetup</tt> versehen.
   */
  private void createComboModels() {
    this.comboModels = new TableConditionComboBoxModel[tableModels.length];

    for (int i = 0; i < tableModels.length; i++) {
      // The combo for level i reads model column i + 1 and drives setups[i], the filter of level i
      // + 1; the last combo has no setup to drive.
      comboModels[i] =
          new TableConditionComboBoxModel(tableModels[i], i + 1, i < setups.length ? setups[i]
              : null);
    }
  }

  /**
   * Beim Reset werden die Filter auf Anfang gesetzt.
   */
  @Override
  public void conditionReset(ConditionModelEvent e) {
    this.reset();
  }

  /** Stellt die rootComboBox und deren Inhalt auf Anfang. */
  public void reset() {

    // Presets each filter to the first value of the level above, so the chain initially shows the
    // first entry at every level; an empty table leaves the setups unchanged.
    if (tableModels[0].getRowCount() > 0) {

      for (int i = 0; i < setups.length; i++) {
        Object value = tableModels[i].getValueAt(0, i + 1);
        setups[i].setRowSetup(value == null ? null : value.toString());
      }
    }
  }

  /**
   * Nimmt die uebergebenen Zeilen aus dem Resultat zurueck und stellt die Comboboxen auf die
   * erste dieser Zeilen ein.
   */
  @Override
  public void moveFromConditionResult(int[] indices) {
    if (indices.length > 0) {
      // The row is read before the model moves it, because afterwards the index no longer refers
      // to it.
      Vector row = new Vector(TableUtilities.getRow(conResView.getConditionResultTable().getModel(), indices[0]).getValues());
      conModel.moveFromConditionResult(indices);
      comboTableConditionPanel.selectRow(row);
    }
  }

  /**
   * Liefert die (aktuell) selektierten Zeilen.
   * 
   * @return alle selektierten Zeilen oder ein leeres Array, wenn die Selektion leer ist.
   */
  @Override
  public int[] getSelectedIndices() {
    // Returns at most one index: the first proTM row whose every column equals the current combo
    // values, with nulls matching nulls.
    int rowCount = proTM.getRowCount();
    int colCount = proTM.getColumnCount();
    // Assumes proTM has exactly as many columns as there are combo models.
    Object[] sel = new Object[colCount];

    // die aktuellen Selektionen auslesen
    for (int i = 0; i < colCount; i++) {
      EnabledComboItem enaItem = (EnabledComboItem) comboModels[i].getSelectedItem();
      sel[i] = enaItem == null ? null : enaItem.getItem();
    }

    // die Zeile selektieren, die den selektionen entspricht
    int[] selIndices = new int[0];
    for (int i = 0; i < rowCount; i++) {
      boolean match = true;
      for (int j = 0; j < colCount; j++) {
        Object o = proTM.getValueAt(i, j);
        if (o == null ? sel[j] != null : !o.equals(sel[j])) {
          match = false;
          break;
        }
      }
      if (match) {
        selIndices = new int[] {i};
        break;
      }
    }
    return selIndices;
  }

  /**
   * Liefert die Indizes aller Zeilen der Verbindungstabelle.
   * 
   * @return alle Zeilenindizes.
   */
  @Override
  public int[] getAllIndices() {

    return TableUtilities.getAllRowIndices(proTM);
  }
}
