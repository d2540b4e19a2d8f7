/*
 * Wizard page for entering a group name. Next is enabled only while the trimmed name is not empty,
 * and on leaving the page the trimmed text is stored in the group.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.tools.auth.data.GroupEditData;
import de.gallanix.tools.auth.wizard.WizardPanel;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public final class NameWizardPanel extends WizardPanel {

  private JPanel panel;
  private JTextField wizNameField;

  @Override
  public void init() {
    panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());

    wizNameField = new JTextField(20);
    AdminGroupView.addField(panel, "Name", wizNameField); //$NON-NLS-1$
    wizNameField.getDocument().addDocumentListener(new DocumentAdapter() {

      @Override
      public void update() {
        // Example: entering only spaces trims to length 0, so Next stays disabled.
        setNextEnabled(wizNameField.getText().trim().length() != 0);
      }
    });

  }

  @Override
  @Deprecated
  public Component getComponent() {
    return panel;
  }

  @Override
  @Deprecated
  public void startEditing() {
    wizNameField.setText(getGroup().getName());
    wizNameField.requestFocus();
  }

  @Override
  public void stopEditing(boolean next) {
    // The name is trimmed, so "  Admins " is saved as "Admins".
    getGroup().setName(wizNameField.getText().trim());
  }

  private IGroup getGroup() {
    // The wizard object must be a GroupEditData; any other type fails this cast.
    return ((GroupEditData) getObject()).getAdminGroup().getGroup();
  }
}
