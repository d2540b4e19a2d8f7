/*
 * Wraps a prepared permission panel in a single-page user dialog with only a close button. The
 * page title names the object and the message names the type. The panel is given a preferred size
 * of 640 by 480 when the content is created.
 */
package de.gallanix.tools.auth.view;

import java.awt.Component;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.userdialog.buttons.DialogButtonConfigurationFactory;
import net.gallanix.commons.swing.dialog.userdialog.page.AbstractDialogPage;

public class PermissionDialog {

  /**
   * Erzeugt den Editor der Objekt-Rechte
   */
  public static UserDialog create(Component parent, final String name, final String typ, final JPanel component) {
    final String message = MessageFormat.format("Vergeben Sie die Rechte für {0}.", typ);
    AbstractDialogPage page = new AbstractDialogPage(message) {

      // Always returns the default message, with no page-specific state.
      public IBasicMessage createCurrentMessage() {
        return getDefaultMessage();
      }

      @Override
      public JComponent createContent() {
        // Sets the preferred size on the caller's panel itself, replacing any preferred size it
        // had.
        component.setPreferredSize(new Dimension(640, 480));
        return component;
      }

      @Override
      public String getTitle() {
        return "Rechte für " + name;
      }
    };

    // The only button is an OK-type button labelled as close, so the dialog offers no cancel path.
    return new UserDialog(parent, new DefaultDialogConfiguration(page, DialogButtonConfigurationFactory.createOkOnly("Schließen")));
  }

}
