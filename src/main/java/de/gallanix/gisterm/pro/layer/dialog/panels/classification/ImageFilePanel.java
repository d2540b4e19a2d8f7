/*
 * Connects a file chooser component to the image file path of an imaged style edit model. A
 * listener writes chooser changes into the model, and updateView copies the model's path back into
 * the chooser. Layout and enabling are passed straight to the wrapped chooser component.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification;

import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file.IFileChooserDialogComponent;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file.IFileChooserModel;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.layout.grid.GridDialogPanelBuilder;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public class ImageFilePanel implements IDialogComponent {

  private final IFileChooserModel fileChooserModel;
  private final IFileChooserDialogComponent fileChooserDialogComponent;
 
  public ImageFilePanel(final AbstractImagedStyleEditModel model, IFileChooserDialogComponent fileChooserDialogComponent) {
    this.fileChooserDialogComponent = fileChooserDialogComponent;
    this.fileChooserModel = fileChooserDialogComponent.getFileChooserModel();
    // Registered before the first updateView; if setFilePath notifies listeners, the same path is
    // written back and setImageFilePath ignores it as unchanged.
    fileChooserModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        model.setImageFilePath(fileChooserModel.getFilePath());
      }
    });
    updateView(model);
  }

  public JComponent getContent() {
    // Builds a standalone panel that holds only the chooser's dialog component, whereas fillInto
    // places that component into a panel the caller supplies.
    GridDialogPanelBuilder imageFilePanel = new GridDialogPanelBuilder();
    imageFilePanel.add(fileChooserDialogComponent.getDialogComponent());
    return imageFilePanel.createPanel();
    
  }

  /**
   * Nothing here listens to the model, so changes made to it elsewhere reach the chooser only
   * through a call to this method.
   */
  public void updateView(AbstractImagedStyleEditModel model) {
    fileChooserModel.setFilePath(model.getImageFilePath());
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    fileChooserDialogComponent.getDialogComponent().fillInto(panel, columnCount);
  }

  @Override
  public int getColumnCount() {
    return fileChooserDialogComponent.getDialogComponent().getColumnCount();
  }

  public JComponent[] getComponents() {
    return fileChooserDialogComponent.getComponents();
  }

  public void setEnabled(boolean enabled) {
    fileChooserDialogComponent.setEnabled(enabled);
  }
}
