/*
 * Shows a service panel in a dialog: the factory builds a fresh panel on every call, an anonymous
 * dialog page supplies that panel's title and component, and a user dialog with only an OK button
 * displays it. The dialog is configured as non-modal and without its header panel.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelController;
import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelFactory;
import de.gallanix.cadenza.pro.view.servicepanel.ServicePanel;

import java.awt.Component;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.predicate.ICheck;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.userdialog.buttons.DialogButtonConfigurationFactory;

public class DialogServicePanelController implements IServicePanelController {

  @Override
  public void activateServicePanel(final Component parentComponent,
      IServicePanelFactory panelFactory, ICheck deactivationCheck) {
    final ServicePanel panel = panelFactory.create();
    // The empty message becomes the page's default message, which createCurrentMessage returns
    // unchanged.
    IDialogPage dialogPage= new AbstractDialogPage(new BasicMessage("")) {
      @Override
      public String getTitle() {
        return panel.getTitle();
      }

      public IBasicMessage createCurrentMessage() {
        return getDefaultMessage();
      }
      
      @Override
      public JComponent createContent() {
        return panel.getComponent();
      }
    };
    // Overriding isModal to return false means the dialog does not block input to the parent
    // window; the header panel is hidden as well.
    UserDialog userDialog = new UserDialog(parentComponent,new DefaultDialogConfiguration<IDialogPage>(dialogPage, DialogButtonConfigurationFactory.createOnlyOkay()) {
      public boolean isModal() {
        return false;
      }
      public boolean isHeaderPanelVisible() {
        return false;
      }
    });
    userDialog.show();
  }
}
