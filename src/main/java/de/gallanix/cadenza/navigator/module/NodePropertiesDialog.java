/*
 * Builds the dialog that shows a node's properties. A two-column panel holds the node icon on the
 * left and a NodePropertiesPanel on the right. The panel is wrapped in a dialog page whose title
 * is a fixed prefix followed by the description. showPropertiesDialog is the create-then-show
 * shortcut the properties action calls.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.pro.navigator.node.GroupedProperty;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.userdialog.builder.DialogConfigurationBuilder;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class NodePropertiesDialog {
  public static UserDialog createPropertiesDialog(final Component parentComponent, final Icon nodeIcon, final String description,
      final GroupedProperty[] properties) {
    // Two columns: the icon label takes the first and the properties panel the second.
    final JPanel panel = new JPanel(new GridDialogLayout(2, false, LayoutUtilities
        .getComponentGroupsSpacing(), LayoutUtilities.getComponentSpacing()));
    final GridDialogLayoutData iconLayoutData = new GridDialogLayoutData();
    // Keeps the icon at the top of its cell beside a property list that may be tall.
    iconLayoutData.setVerticalAlignment(GridAlignment.BEGINNING);
    panel.add(new JLabel(nodeIcon), iconLayoutData);
    panel.add(new NodePropertiesPanel(properties).getContent(), GridDialogLayoutData.FILL_BOTH);
    final String title = "Eigenschaften: " + description;
    // The page always reports its default message and returns the prebuilt panel as its content.
    // The dialog built from it hides the header panel.
    final AbstractDialogPage dialogPage = new AbstractDialogPage(new BasicMessage()) {
      public IBasicMessage createCurrentMessage() {
        return getDefaultMessage();
      }

      @Override
      public String getTitle() {
        return title;
      }

      @Override
      public JComponent createContent() {
        return panel;
      }
    };
    return new UserDialog(parentComponent, new DialogConfigurationBuilder().invisibleHeaderPanel().create(dialogPage));
  }

  public static void showPropertiesDialog(final Component parentComponent, final Icon nodeIcon, final String description,
      final GroupedProperty[] properties) {
    createPropertiesDialog(parentComponent, nodeIcon, description, properties).show();
  }
}
