/*
 * Navigator action that opens the image at a URL in a service panel, titled with the given name.
 * The constructor rejects null arguments. The panel itself is built only when the controller calls
 * the factory passed to activateServicePanel.
 */
package de.gallanix.cadenza.navigator.repository.images;

import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelController;
import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelFactory;
import de.gallanix.cadenza.pro.view.servicepanel.ServicePanel;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lib.gui.image.ImageViewerPanel;

import java.awt.Component;
import java.net.URL;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionGroupId;

public class ViewImageAction extends DisyNavigatorAction {

  private final IServicePanelController servicePanelController;
  private final URL imageUrl;
  private final String imageTitle;

  public ViewImageAction(URL imageUrl, String imageTitle,
      IServicePanelController servicePanelController) {
    super("Anzeigen", ActionGroupId.EXECUTE); //$NON-NLS-1$

    Ensure.ensureArgumentNotNull(imageUrl);
    Ensure.ensureArgumentNotNull(imageTitle);
    Ensure.ensureArgumentNotNull(servicePanelController);

    this.imageUrl = imageUrl;
    this.imageTitle = imageTitle;
    this.servicePanelController = servicePanelController;
  }

  protected void execute(Component parentComponent) {
    // The factory creates a new ImageViewerPanel each time create is called; the final argument to
    // activateServicePanel is passed as null.
    servicePanelController.activateServicePanel(parentComponent, new IServicePanelFactory() {
      @Override
      public ServicePanel create() {
        ImageViewerPanel imageViewerPanel = new ImageViewerPanel();
        imageViewerPanel.setUrl(imageUrl);
        return new ServicePanel(imageViewerPanel, imageTitle);

      }
    }, null);
  }
}
