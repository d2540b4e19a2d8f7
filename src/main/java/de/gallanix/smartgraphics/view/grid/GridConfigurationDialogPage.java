/*
 * Dialog page that shows a fixed German instruction and the grid settings panel, bound to the
 * model passed in.
 */
package de.gallanix.smartgraphics.view.grid;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class GridConfigurationDialogPage extends AbstractDialogPage {

  private final GridConfigurationModel gridConfigurationModel;

  public GridConfigurationDialogPage(GridConfigurationModel gridConfigurationModel) {
    super(new BasicMessage(
        "Bitte w\u00e4hlen Sie, ob gesnappt bzw. ob das Snapping-Gitter angezeigt werden soll, und geben Sie die Abst\u00e4nde der Gitterlinien ein."));
    this.gridConfigurationModel = gridConfigurationModel;
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    // The default instruction is always shown; this page never reports a validation message.
    return getDefaultMessage();
  }

  public String getTitle() {
    return "Snapping-Einstellungen";
  }

  public JComponent createContent() {
    // Builds a new panel on each request, and each panel registers its own listeners on the model.
    return new GridConfigurationPanel(gridConfigurationModel).getContent();
  }

}
