package de.gallanix.lfu.sds.client.view.condition;

import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/** Table of the values chosen for a condition, titled with the condition; bold while active. */
public class ConditionResultView {

  private final ConditionModel model;
  private final JTable table;
  private final JScrollPane component;
  private final TitledBorder border;

  public ConditionResultView(ConditionModel model) {
    this.model = model;
    table = new JTable(RepositoryUtilities.createVisibleColumnPrintTableModel(model.getDescription(),
        model.getConditionResultModel().getResult()));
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
    border.setTitleFont(font.deriveFont(model.isActive() ? Font.BOLD : Font.PLAIN));
    component.repaint();
  }

  public void setEnabled() {
    table.setEnabled(model.isEnabled());
  }
}
