/*
 * Builds a scrolling table of a condition's result, framed by a border titled with the condition's
 * print name. setActive and setEnabled read the model's current state on each call, so the owner
 * must call them again after that state changes.
 */
package de.gallanix.lfu.sds.client.view.condition;

import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.common.model.table.TableUtilities;

import java.awt.Component;
import java.awt.Font;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;

/** Table of the values chosen for a condition, titled with the condition; bold while active. */
public class ConditionResultView {

  private final ConditionModel model;
  private final JTable table;
  private final JScrollPane component;
  private final TitledBorder border;

  public ConditionResultView(ConditionModel model) {
    this.model = model;
    TableModel result = model.getConditionResultModel().getResult();
    // Conditions with result columns of their own (intervals, dates) show them as they are.
    boolean attributeColumns = Arrays.equals(TableUtilities.getColumnNames(result),
        RepositoryUtilities.getProjectionColumnNames(model.getDescription().getAttributes()));
    // The print-name model that shows only the visible columns is used only when the result's
    // column names match the attributes' projection column names in the same order; for example,
    // result columns A, B against projection names A, B are wrapped, while B, A or any other set
    // is shown unwrapped.
    table = new JTable(attributeColumns ? RepositoryUtilities.createVisibleColumnPrintTableModel(model.getDescription(), result) : result);
    component = new JScrollPane(table);
    border = BorderFactory.createTitledBorder(model.getDescription().getPrintName());
    component.setBorder(border);
  }

  public Component getComponent() {
    return component;
  }

  public JTable getConditionResultTable() {
    return table;
  }

  public void setActive() {
    Font font = table.getFont();
    // The title font is derived from the table's font, so it keeps that face and size and changes
    // only its weight.
    border.setTitleFont(font.deriveFont(model.isActive() ? Font.BOLD : Font.PLAIN));
    component.repaint();
  }

  public void setEnabled() {
    table.setEnabled(model.isEnabled());
  }
}
