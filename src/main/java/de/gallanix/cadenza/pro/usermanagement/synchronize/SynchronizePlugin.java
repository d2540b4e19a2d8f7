/*
 * Provides the synchronize action of the authorization plugin. When run, it gathers all
 * synchronizer extensions from the model's extension provider and lets the user pick some in a
 * chooser dialog. It runs each picked one with the current user's id, feeding one shared result
 * builder. A synchronizer that throws gets an error message and the rest still run. Afterwards the
 * committed object ids go to the auth manipulation and a summary is shown. setAuthManipulation and
 * setCadenzaModel must be called before the action is executed.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.cadenza.core.usermanagement.authorization.IAuthPluginExtension;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.gui.GuiUtilities;
import de.gallanix.lib.resources.IResources;

import java.awt.Component;

import javax.swing.Action;

import net.gallanix.commons.core.message.IMessageIndicator;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.action.SmartAction;

public class SynchronizePlugin implements IAuthPluginExtension {

  private static final IResources resources = CadenzaProResources.getInstance();

  private AuthManipulation authManip;

  private ICadenzaModel cadenzaModel;

  private SmartAction action;

  @Override
  public final void setAuthManipulation(AuthManipulation authManip) {
    this.authManip = authManip;
  }

  @Override
  public void setCadenzaModel(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public final Action getAction() {
    // Created lazily on first request and the same instance returned afterwards.
    if (action == null) {
      action = new SmartAction(resources.getString("SynchronizePlugin.ActionName")) { //$NON-NLS-1$

        @Override
        protected void execute(Component parentComponent) {
          synchronize(parentComponent);
        }

      };
    }
    return action;
  }

  private void synchronize(Component parentComponent) {
    ISynchronizerExtension[] synchronizers = chooseSynchronizers(parentComponent, getSynchronizerExtensions());
    // A null or empty selection runs nothing.
    if (synchronizers != null && synchronizers.length > 0) {
      synchronize(parentComponent, synchronizers);
    }
  }

  private ISynchronizerExtension[] getSynchronizerExtensions() {
    return cadenzaModel.getExtensionProvider().getExtensions(ISynchronizerExtension.class);
  }

  private ISynchronizerExtension[] chooseSynchronizers(Component parentComponent,
                                                       ISynchronizerExtension[] synchronizers) {
    SynchronizerChooserDialogPage dialogPage = new SynchronizerChooserDialogPage(synchronizers);
    GuiUtilities.createDialog(parentComponent, dialogPage).show();
    // The selection is read from the page once show returns.
    return dialogPage.getSelectedSynchronizers();
  }

  private void synchronize(Component parentComponent,
                           ISynchronizerExtension[] synchronizers) {
    SynchronizeResultMessageBuilder resultMessageBuilder = new SynchronizeResultMessageBuilder();
    Integer userId = new Integer(cadenzaModel.getUserData().getUserId());
    IMessageIndicator messageIndicator = new SwingMessageIndicator(parentComponent);
    for (ISynchronizerExtension element : synchronizers) {
      try {
        // Every synchronizer shares one builder, so results from all of them end up in one
        // summary.
        element.synchronize(authManip, userId, resultMessageBuilder);
      } catch (SynchronizeException e) {
        messageIndicator.showMessage(new Message(resources.getString("SynchronizePlugin.SynchronizerError", //$NON-NLS-1$
            element.getPrintName()), MessageType.ERROR));
      }
    }
    // Runs even when some synchronizers failed, passing every id that reached the builder.
    authManip.setNewObjectIds(resultMessageBuilder.getCommittedObjectIds());
    resultMessageBuilder.showResultMessage(new SwingMessageIndicator(parentComponent));
  }

}
