/*
 * Dialog page for the grid settings: it supplies a fixed instruction message and title and builds
 * its content from a GridConfigurationPanel bound to the given model. Registering the page's
 * input-check listener on the model makes every model change, including edits made in the panel,
 * reach the base dialog page.
 */
package de.gallanix.smartgraphics.view.snap.grid;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.util.GuiUtilities;

public class GridConfigurationDialogPage extends AbstractDialogPage {

  private final GridConfigurationModel gridConfigurationModel;

  public GridConfigurationDialogPage(GridConfigurationModel gridConfigurationModel) {
    super(
        new BasicMessage(
            "Bitte wählen Sie, ob auf Gitterlinien gesnappt werden soll bzw. ob das Snapping-Gitter angezeigt " +
                "werden soll, und geben Sie die Abstände der Gitterlinien ein."));
    this.gridConfigurationModel = gridConfigurationModel;
  }

  /**
   * Always the default instruction message passed to the constructor, whatever the model holds.
   */
  public IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  @Override
  public String getTitle() {
    return "Gitter-Einstellungen";
  }

  @Override
  public JComponent createContent() {
    gridConfigurationModel.addChangeListener(getCheckInputValidListener());
    JPanel content = new GridConfigurationPanel(gridConfigurationModel).getContent();
    return GuiUtilities.addEmptyBorder(content);
  }
}
