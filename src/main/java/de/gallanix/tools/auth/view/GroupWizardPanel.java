/*
 * Wizard page for choosing a user's groups and default group. The group table, its model, the
 * labelled combo row and all loading and saving come from the AdminUserView passed to the
 * constructor, so this page only lays them out and forwards the edited UserEditData to it. init
 * must run before getComponent, startEditing or stopEditing, because those use the fields it
 * creates.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.lib.common.model.table.IMutableTableModel;
import de.gallanix.tools.auth.data.UserEditData;
import de.gallanix.tools.auth.wizard.WizardPanel;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class GroupWizardPanel extends WizardPanel {

  private JPanel panel;

  private IMutableTableModel wizGroupTableModel;
  private JTable wizGroupTable;
  private JComboBox wizDefGroupCombo;

  private final AdminUserView adminUserView;

  /** CTOR */
  public GroupWizardPanel(AdminUserView adminUserView) {
    this.adminUserView = adminUserView;
  }

  @Override
  public void init() {
    int columnCount = 2;
    panel = new JPanel(new GridDialogLayout(columnCount, false));
    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());

    /** Group Panel */
    wizDefGroupCombo = new JComboBox();

    // The combo is passed in when the table model is created, so the table and the default-group
    // combo are tied to each other through AdminUserView.
    wizGroupTableModel = adminUserView.createGroupTableModel(wizDefGroupCombo);
    wizGroupTable = adminUserView.createGroupTable(wizGroupTableModel);

    JScrollPane scroll = new JScrollPane(wizGroupTable);
    scroll.setBorder(BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(),
        "Gruppen")); //$NON-NLS-1$
    GridDialogLayoutData allColumnsData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    allColumnsData.setHorizontalSpan(columnCount);
    panel.add(scroll, allColumnsData);

    adminUserView.addField(panel, "Default-Gruppe", wizDefGroupCombo, columnCount); //$NON-NLS-1$

    // Next is enabled from the start, since choosing groups is not required to continue.
    setNextEnabled(true);
  }

  @Override
  public Component getComponent() {
    return panel;
  }

  @Override
  public void startEditing() {
    // Loads the groups of the current wizard object into the table and combo each time the page is
    // entered.
    adminUserView.updateGroups(getObject(), wizGroupTableModel, wizDefGroupCombo);
    wizDefGroupCombo.requestFocus();
  }

  @Override
  public UserEditData getObject() {
    return (UserEditData) super.getObject();
  }

  @Override
  public void stopEditing(boolean next) {
    // Writes the selection back to the object whether the user goes forward or back, since next is
    // not checked.
    adminUserView.stopEditingGroups(getObject(), wizGroupTableModel, wizDefGroupCombo);
  }
}
