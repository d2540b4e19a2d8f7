/*
 * Offers a delete entry for any non-empty selection and places it in the edit action group. Its
 * action asks for confirmation in an OK/Cancel dialog and then removes the container's current
 * selection from the document.
 */
package de.gallanix.smartgraphics.view.contextmenu;

import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.resources.IResources;
import de.gallanix.smartgraphics.SmartGraphicsResources;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;
import de.gallanix.smartgraphics.processing.AbstractActionGraphicsObjectProcessing;
import de.gallanix.smartgraphics.processing.IRegisteredGraphicsObjectProcessing;
import de.gallanix.smartgraphics.view.event.IDocumentContainer;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JOptionPane;

import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.icon.CommonIcons;

/**
 * Bietet eine Möglichkeit, GraphicsObjects zu löschen.
 * 
 * @see AbstractActionGraphicsObjectProcessing
 */
public class DeleteGraphicsObjectProcessing extends AbstractActionGraphicsObjectProcessing
    implements
      IRegisteredGraphicsObjectProcessing {

  /**
   * Shared resources supplying the action name and the dialog texts.
   */
  private final static IResources resources = SmartGraphicsResources.getInstance();

  /**
   * Unterstützt jede nicht leere Auswahl von Typen.
   */
  @Override
  public boolean supports(IGraphicsObjectType... types) {
    // When the default registry is used, this is its only processing, so an empty selection
    // produces no context menu in ContextMenuWorker.
    return types.length > 0;
  }

  /**
   * Ordnet die Aktion der Edit-Gruppe zu.
   */
  @Override
  protected ActionGroupId getActionGroup() {
    return ActionGroupId.EDIT;
  }

  /**
   * Löscht nach Bestätigung die aktuelle Auswahl aus dem Dokument.
   */
  @Override
  public final Action createAction(
      final IDocumentContainer documentContainer,
      final IGraphicsObject[] objects,
      final PhysicalPosition documentPosition) {

    // Deletion acts on whatever the container holds as its selection at the moment the action
    // runs.
    return new SmartAction(resources.getString("Action.Delete"), CommonIcons.DELETE) { //$NON-NLS-1$

      @Override
      protected void execute(Component parentComponent) {
        // showConfirmDialog blocks until the user answers and positions the dialog relative to the
        // component that triggered the action.
        final int option = JOptionPane.showConfirmDialog(
            parentComponent,
            resources.getString("Confirm.Delete.Message"), //$NON-NLS-1$
            resources.getString("Confirm.Delete.Title"), //$NON-NLS-1$
            JOptionPane.OK_CANCEL_OPTION);
        // Only OK deletes. Cancel, or closing the dialog with CLOSED_OPTION, leaves the document
        // unchanged.
        if (option == JOptionPane.OK_OPTION) {
          documentContainer.deleteSelectionFromDocument();
        }
      }
    };
  }
}
