/*
 * Extends the filterable table view with a filter entry area above it: a one-row editable table
 * over the model's filter table model, plus a button that either starts a filter query or stops
 * the running one. The constructor registers the view as the model's filter-query listener, so
 * startFilterQuery and endFilterQuery keep the queryRunning flag and the button label in step with
 * the query. The button reads that flag to choose between executeQuery and stopRunner. The whole
 * filter area is hidden when the model reports chaining, which leaves only the inherited table
 * visible.
 */
package de.gallanix.cadenza.selection.pro.view.condition.table;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lfu.sds.client.event.FilterTableConditionModelEvent;
import de.gallanix.lfu.sds.client.event.FilterTableConditionModelListener;
import de.gallanix.lfu.sds.client.model.condition.FilterTableConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lib.resources.IResources;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;

import net.gallanix.commons.swing.textfield.FilteredTextField;
import net.gallanix.commons.swing.util.GuiUtilities;

/**
 * Diese Klasse ist ein ConditionView und stellt das Kriteriumsfenster ueber einen Filter dar.
 */
public class FilterTableConditionView extends DefaultTableConditionView implements FilterTableConditionModelListener {

  /** Zugriff auf die Resourcen */
  private static final IResources resources = SelectionProResources.getInstance();

  /** Filterbutton */
  private JButton filterButton;

  /**
   * Laeuft gerade eine Filterabfrage?
   */
  private boolean queryRunning = false;

  /**
   * Konstruktor. uebergeben werden das Model des Kriteriums und der <tt>ConditionViewSetup</tt>,
   * der angibt, welche Buttons benoetigt werden. <br>
   * <br>
   * <br>
   * Meldet die View als Listener fuer Filterabfragen am uebergebenen Model (<tt>conModel</tt>) an.
   */
  public FilterTableConditionView(
      final FilterTableConditionModel conModel,
      final ConditionViewSetup setup) {
    super(conModel, setup);
    conModel.addFilterTableConditionModelListener(this);
  }

  /**
   * Erzeugt die Swing-Elemente (Buttons, Panels, ...), die zu diesem Kriterium gehoeren.
   */
  @Override
  protected JComponent createConditionPanel() {

    final JTable filterTable = new JTable(((FilterTableConditionModel) conModel).getFilterTableModel());

    // A width of Integer.MAX_VALUE lets the scroll pane take whatever width the layout gives it,
    // while a height of one row plus its margin shows only the single filter row.
    filterTable.setPreferredScrollableViewportSize(new Dimension(
        Integer.MAX_VALUE,
        filterTable.getRowHeight() + filterTable.getRowMargin()));
    final TableColumnModel colModel = filterTable.getColumnModel();
    for (int i = 0; i < colModel.getColumnCount(); i++) {
      // Column i gets a text field restricted by the description's filter type at the same index,
      // so the filter table's column order must match the description's.
      final FilteredTextField textField = new FilteredTextField(conModel.getDescription().getFilterType(i));
      colModel.getColumn(i).setCellEditor(new DefaultCellEditor(textField));
    }
    final JScrollPane scroll = new JScrollPane(filterTable);
    this.filterButton = new JButton(resources.getString("FilterTableConditionView.startFilterReq"));
    filterButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent e) {
        Window parentComponent = GuiUtilities.getWindowForComponent(e);
        if (queryRunning) {
          conModel.stopRunner();
        } else {
          // Commits a value that is still being typed, so it reaches the filter table model before
          // the query reads it.
          final TableCellEditor editor = filterTable.getCellEditor();
          if (editor != null) {
            editor.stopCellEditing();
          }
          ((FilterTableConditionModel) conModel).executeQuery(parentComponent);
        }
      }
    });
    final JPanel filterButtonPanel = new JPanel();
    filterButtonPanel.add(filterButton);
    final JPanel filterPanel = new JPanel();
    filterPanel.setLayout(new BorderLayout());
    // The condition's print name is passed as the format's first argument to build the border
    // title.
    final MessageFormat messageFormat = new MessageFormat(resources.getString("FilterTableConditionView.filterFor"));
    filterPanel.setBorder(BorderFactory.createTitledBorder(
        getDefaultBorder(),
        messageFormat.format(new Object[] {conModel.getDescription().getPrintName()})));
    filterPanel.add(scroll);
    filterPanel.add(filterButtonPanel, BorderLayout.SOUTH);
    filterPanel.setVisible(!conModel.isChaining());
    final JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    // Filter in Norden, HauptView in der Mitte
    panel.add(filterPanel, BorderLayout.NORTH);
    panel.add(super.createConditionPanel());
    return panel;
  }

  /**
   * Schaltet den Filterbutton beim Start einer Filterabfrage auf "Abbrechen" um.
   */
  @Override
  public void startFilterQuery(final FilterTableConditionModelEvent filterTableConditionModelEvent) {
    queryRunning = true;
    filterButton.setText(resources.getString("FilterTableConditionView.stopFilterReq"));
    // Enabled here so the running query can be cancelled; endFilterQuery only restores the label
    // and leaves the enabled state as it is.
    filterButton.setEnabled(true);
  }

  @Override
  public void endFilterQuery(final FilterTableConditionModelEvent filterTableConditionModelEvent) {
    queryRunning = false;
    filterButton.setText(resources.getString("FilterTableConditionView.startFilterReq"));
  }

}
