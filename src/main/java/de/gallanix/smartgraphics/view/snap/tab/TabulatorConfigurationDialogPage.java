/*
 * Dialog page for the tab settings. It shows a German prompt as its default message and has a
 * fixed German title. Its content is a TabulatorConfigurationPanel bound to the shared model,
 * wrapped in an empty border. The page's input-check listener is registered on the model, so every
 * model change triggers the inherited validity check.
 */
package de.gallanix.smartgraphics.view.snap.tab;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.util.GuiUtilities;

public class TabulatorConfigurationDialogPage extends AbstractDialogPage {

  private final TabulatorConfigurationModel tabConfigurationModel;

  public TabulatorConfigurationDialogPage(TabulatorConfigurationModel tabConfigurationModel) {
    super(
        new BasicMessage("Bitte w\u00e4hlen Sie, ob auf Tabulatoren gesnappt soll bzw. ob Tabulatorlinien angezeigt werden sollen, und geben Sie die Positionen der Tabulatoren ein."));
    this.tabConfigurationModel = tabConfigurationModel;
  }

  @Override
  public JComponent createContent() {
    tabConfigurationModel.addChangeListener(getCheckInputValidListener());

    final JPanel content = new TabulatorConfigurationPanel(tabConfigurationModel).getContent();
    return GuiUtilities.addEmptyBorder(content);
  }

  /**
   * Always returns the default message, so the prompt does not change with the user's input.
   */
  public IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  @Override
  public String getTitle() {
    return "Tabulator-Einstellungen";
  }
}
