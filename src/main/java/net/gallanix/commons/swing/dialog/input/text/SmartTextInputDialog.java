/*
 * Asks for a line of text through a user dialog whose page is built inline around a text field
 * created up front. The page reads the field for its message, rechecks on every document change
 * and asks to finish on Enter. After the dialog closes, the field's text is captured with the
 * cancel flag and returned unless canceled.
 */
package net.gallanix.commons.swing.dialog.input.text;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class SmartTextInputDialog {

  /** Asks for a text in a modal dialog, starting with the given text. */
  public static ITextInputDialogResult showTextInputDialog(
      Component parentComponent,
      final ITextInputDialogConfiguration configuration,
      String initialText) {
    // The field lives outside the page so its text can still be read after the dialog is closed;
    // 25 is its width in columns.
    final JTextField textField = new JTextField(initialText, 25);
    AbstractDialogPage page = new AbstractDialogPage(configuration.getDefaultMessageText()) {
      @Override
      public String getTitle() {
        return configuration.getTitle();
      }

      @Override
      public JComponent createContent() {
        JPanel panel = new JPanel(new GridDialogLayout(2, false));
        panel.add(new JLabel(configuration.getLabelText()));
        panel.add(textField, GridDialogLayoutData.FILL_HORIZONTAL);
        textField.getDocument().addDocumentListener(getCheckInputValidListener());
        textField.addActionListener(e -> fireRequestFinish());
        // Selects the initial text so typing replaces it.
        textField.selectAll();
        return panel;
      }

      @Override
      public IBasicMessage createCurrentMessage() {
        // Example: the configuration returns null for an acceptable text, so the default message
        // is shown; any message it returns is shown instead.
        IBasicMessage message = configuration.createCurrentMessage(textField.getText());
        return message != null ? message : getDefaultMessage();
      }

      @Override
      public void requestFocus() {
        textField.requestFocusInWindow();
      }
    };
    UserDialog dialog = new UserDialog(parentComponent, page);
    dialog.show();
    final boolean canceled = dialog.isCanceled();
    final String text = textField.getText();
    return new ITextInputDialogResult() {
      @Override
      public boolean isCanceled() {
        return canceled;
      }

      @Override
      public String getText() {
        return canceled ? null : text;
      }
    };
  }
}
