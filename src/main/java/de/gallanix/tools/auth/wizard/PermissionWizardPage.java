/*
 * Wizard page where object permissions are set for a new group. createContent builds a permission
 * table model from the view's admin model and shows it in the view's own permission panel. leave
 * converts the table back into object permissions through the same view and stores them in the
 * shared GroupEditData. Finishing is allowed from this page.
 */
package de.gallanix.tools.auth.wizard;

import de.gallanix.tools.auth.data.GroupEditData;
import de.gallanix.tools.auth.model.IAccessManagerModel;
import de.gallanix.tools.auth.view.AdminGroupView;
import de.gallanix.tools.auth.view.ObjectPermissionTableModel;

import java.awt.Dimension;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.table.AbstractTableModel;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;

public class PermissionWizardPage extends AbstractWizardPage {

  private final AdminGroupView view;

  private final GroupEditData data;

  /**
   * Stays null until createContent runs.
   */
  private AbstractTableModel tableModel;

  /**
   * Protected, so only same-package or subclass code can create it.
   */
  protected PermissionWizardPage(AdminGroupView view, GroupEditData data) {
    super("Berechtigungen", "Bitte setzen sie die Berechtigungen für die neue Gruppe.");

    this.view = view;
    this.data = data;
  }

  protected JComponent createContent() {
    IAccessManagerModel adminModel = view.getModel().getAdminModel();
    Map<Integer, Vector<Object>> objectPerms = view.createObjectPermissionMap(adminModel);

    tableModel = ObjectPermissionTableModel.createPermTableModel(adminModel,
        objectPerms, Boolean.class);

    JPanel content = view.createPermissionPanel(adminModel, tableModel).getContent();
    content.setPreferredSize(new Dimension(640, 360));

    return content;
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  @Override
  public void leave() {
    super.leave();

    // If the page content was never built, the group's object permissions are left as they were.
    if (tableModel != null)
      data.getAdminGroup().getObjectPerms().setPermissions(view.createObjectPerms(tableModel));
  }

  @Override
  public boolean canFinish() {
    return true;
  }

  public boolean isHelpAvailable() {
    return false;
  }

  public void performHelp() {
  }

  public void requestFocus() {
  }

}
