/*
 * Builds a titled panel holding one labelled combo box per visible column of a condition, each
 * backed by the TableConditionComboBoxModel at the same index. The constructor first creates the
 * boxes, then subscribes to every model's table model so that each table change reloads that model
 * and reselects its box, and it also reloads each model once to fill the lists. Selections flow
 * into the models' filter setups, and selectRow sets all boxes from one row of values.
 */
package de.gallanix.cadenza.selection.pro.view.condition.table;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.selection.pro.view.condition.ConditionView;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.gui.layout.CenteredPanel;

import java.awt.Component;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.component.LabeledDialogComponent;
import net.gallanix.commons.swing.layout.grid.GridDialogPanel;

/**
 * Die Combo-Box-Tabellen-Variante erzeugt zu jeder darzustellenden Spalte eine Combo-Box. Diese wird
 * mit den Inhalten der Spalte gefuellt.
 */
public class ComboTableConditionPanel {

  private final TableConditionComboBoxModel[] comboModels;
  private final JComponent content;
  private JComboBox[] combos;
  private final IConditionDescription conditionDescription;

  /**
   * Konstruktor. Uebergeben werden alle Models der benoetigten Comboboxen in der richtigen
   * Reihenfolge
   */
  public ComboTableConditionPanel(
      final TableConditionComboBoxModel[] comboModels,
      final IConditionDescription conditionDescription) {

    Ensure.ensureArgumentNotNull(comboModels);
    Ensure.ensureArgumentNotNull(conditionDescription);

    this.comboModels = comboModels;
    this.conditionDescription = conditionDescription;
    // Must run before the loop, since reloadCombo reads the combos array that createContent fills.
    this.content = createContent();

    for (int i = 0; i < comboModels.length; i++) {
      final int index = i;
      comboModels[index].getTableModel().addTableModelListener(new TableModelListener() {
        @Override
        public void tableChanged(TableModelEvent event) {
          reloadCombo(combos[index], ComboTableConditionPanel.this.comboModels[index]);
        }
      });
      reloadCombo(combos[i], comboModels[i]);
    }
  }

  /**
   * Refills the model, then selects the first entry or, if there is one, the entry whose wrapped
   * value equals that of the model's current selection; the enabled flag is ignored in this match.
   */
  private void reloadCombo(JComboBox combo, TableConditionComboBoxModel comboModel) {
    EnabledComboItem sel, eci;

    // das Model wird aktualisiert
    comboModel.reload();
    if (combo != null) {
      // dazu die jeweils selektierten Eintraege auslesen...
      sel = (EnabledComboItem) (comboModel.getSelectedItem());

      // ...und einen passenden neuen Eintrag suchen
      int size = comboModel.getSize();
      // An empty list leaves item null, which clears the selection and sets the filter setup, if
      // any, to an empty string.
      Object item = size > 0 ? comboModel.getElementAt(0) : null;
      for (int i = 0; i < size; i++) {
        eci = (EnabledComboItem) comboModel.getElementAt(i);
        if (sel != null) {
          if (eci.getItem() == null ? sel.getItem() == null : eci.getItem().equals(sel.getItem())) {
            item = eci;
          }
        }
      }
      // Setting the item through the model writes the entry's text into the model's filter setup,
      // which the view uses to filter the next level's table.
      comboModel.setSelectedItem(item);

      // Eintrag setzen
      combo.setSelectedItem(comboModel.getSelectedItem());
    }

  }

  /**
   * Die Combo-Boxen werden erzeugt und gefuellt
   */
  private JComponent createContent() {

    final GridDialogPanel panel = new GridDialogPanel();

    final IAttributeWithMapping[] visibleColumns =
        RepositoryUtilities.getVisibleColumns(conditionDescription.getAttributes());

    // Sized by the visible columns while comboModels is read at the same indices, so at least that
    // many models must be passed.
    combos = new JComboBox[visibleColumns.length];

    for (int i = 0; i < visibleColumns.length; i++) {
      TableConditionComboBoxModel comboModel = comboModels[i];

      combos[i] = new JComboBox(comboModel);
      final ListCellRenderer oldRenderer = combos[i].getRenderer();
      combos[i].setRenderer(new ListCellRenderer() {

        @Override
        public Component getListCellRendererComponent(
            JList list,
            Object value,
            int index,
            boolean selected,
            boolean focus) {

          EnabledComboItem item = (EnabledComboItem) value;
          // The raw value is rendered instead of the wrapper; a null entry renders as null and
          // disabled.
          Component c =
              oldRenderer.getListCellRendererComponent(
                  list,
                  item == null ? null : item.getItem(),
                  index,
                  selected,
                  focus);
          // Disabled entries are those whose run had no row flagged true in column 0 of the
          // model's table.
          c.setEnabled(item != null && item.isEnabled());
          return c;
        }
      });

      panel.add(new LabeledDialogComponent(
          visibleColumns[i].getAttribute().getPrintName(),
          combos[i]));
    }

    final JPanel centerPanel = new CenteredPanel(panel.getContent());
    centerPanel.setBorder(BorderFactory.createTitledBorder(
        ConditionView.getDefaultBorder(),
        conditionDescription.getPrintName()));
    return centerPanel;
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * Die Selektion der angezeigten Comboboxen wird geaendert. Die Eintraege in row muessen in
   * derselben Reihenfolge stehen wie die Combo-Boxen angeordnet sind.
   */
  public void selectRow(Vector row) {
    // row needs at least combos.length values. Each is wrapped with enabled true, and since
    // EnabledComboItem.equals also compares the flag, a non-editable JComboBox finds no match for
    // a disabled entry and keeps its current selection.
    for (int i = 0; i < combos.length; i++) {
      Object item = row.elementAt(i);
      combos[i].setSelectedItem(new EnabledComboItem(item, true));
    }
  }
}
