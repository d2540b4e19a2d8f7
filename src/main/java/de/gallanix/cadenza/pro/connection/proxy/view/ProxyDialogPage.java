/*
 * Dialog page for entering a proxy host and port on a ProxyModel it shares with its view.
 * createContent builds a ProxyView inside a grid panel and subscribes the page's input-check
 * listener to the model, so edits made in the view reach validation through model events.
 * createCurrentMessage turns an empty or null host into an error message and otherwise returns the
 * default message.
 */
package de.gallanix.cadenza.pro.connection.proxy.view;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.basics.StringUtilities;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.grid.GridDialogPanel;

public class ProxyDialogPage extends AbstractDialogPage {

  private final ProxyModel proxyModel;
  private ProxyView proxyView;

  public ProxyDialogPage(ProxyModel proxyModel) {
    super(new BasicMessage(CadenzaProResources.getInstance().getString(
        "ProxyDialogPage.Message.Default"))); //$NON-NLS-1$
    this.proxyModel = proxyModel;
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    if (StringUtilities.isNullOrEmpty(proxyModel.getHost())) {
      return new BasicMessage(
          CadenzaProResources.getInstance().getString("ProxyDialogPage.Message.MissingHost"), MessageType.ERROR); //$NON-NLS-1$
    }
    return getDefaultMessage();
  }

  @Override
  public JComponent createContent() {
    GridDialogPanel dialogPanel = new GridDialogPanel();
    proxyModel.addPropertyChangeListener(getCheckInputValidListener());
    proxyView = new ProxyView(proxyModel);
    dialogPanel.add(proxyView.getDialogComponent());
    return dialogPanel.getContent();
  }


  @Override
  public String getTitle() {
    return CadenzaProResources.getInstance().getString("ProxyDialogPage.Title"); //$NON-NLS-1$
  }

  /**
   * Relies on createContent having run first, since proxyView is only assigned there.
   */
  @Override
  public void requestFocus() {
    proxyView.requestFocus();
  }
}
