/*
 * Dialog page that shows where one handler will save. Its default message is a resource text
 * filled with the save description. Its panels are the handler's location panel followed by any
 * extra panels the handler supplies. SaveWizardPageManager creates it once per handler and wraps
 * it in a SaveLocationWizardPage.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.resources.IResources;

import java.util.Arrays;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.input.ISmartDialogPanelsBuilder;
import net.gallanix.commons.swing.dialog.input.SmartDialogPage;

public class SaveLocationDialogPage extends SmartDialogPage {

  private final static IResources resources = CadenzaProResources.getInstance();

  private final String title;
  private final ISaveHandler typeHandler;

  public SaveLocationDialogPage(String title, String description, ISaveHandler typeHandler) {
    super(getDefaultMessage(description));
    this.title = title;
    this.typeHandler = typeHandler;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Static because the superclass constructor needs the message before any instance field exists.
   */
  private static IBasicMessage getDefaultMessage(String description) {
    Object[] arguments = { description };
    String messageText = resources.getString("SaveWizard.LocationPage.DefaultMessage", arguments); //$NON-NLS-1$
    return new BasicMessage(messageText);
  }

  protected void addPanels(ISmartDialogPanelsBuilder builder) {
    builder.add(new SaveLocationDialogPanel(typeHandler.getLocation()));
    builder.add(Arrays.asList(typeHandler.createAdditionalLocationPanels()));
  }

}
