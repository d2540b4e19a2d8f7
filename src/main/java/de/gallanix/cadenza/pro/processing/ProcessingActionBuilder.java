/*
 * Turns processing objects into Swing actions that run the processing against the invoking
 * component and report failures to the user. Each failure kind is handled separately: an empty
 * source table and a general execution error each show an error message, while a failed
 * precondition goes to a dedicated handler.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ResultEmptyException;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.pro.processing.icon.IProIconDescription;

import java.awt.Component;

import javax.swing.Action;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.action.SmartAction;

public class ProcessingActionBuilder {

  public static Action[] createActions(IProcessing[] processings) {
    Action[] actions = new Action[processings.length];
    for (int i = 0; i < processings.length; i++) {
      // Each element is cast to IProProcessing, so an element of another IProcessing type throws
      // ClassCastException, while a null element yields a null action.
      actions[i] = createAction((IProProcessing)processings[i]);
    }
    return actions;
  }

  public static Action createAction(final IProProcessing processing) {
    if (processing == null) {
      return null;
    }
    // The icon description must also be an IProIconDescription, since only that type supplies the
    // Swing icon.
    IProIconDescription iconDescription = (IProIconDescription)processing.getIconDescription();
    return new SmartAction(processing.getPrintName(), iconDescription.getSwingIcon()) {

      @Override
      protected void execute(Component parentComponent) {
        try {
          processing.execute(parentComponent);
        }
        catch (ResultEmptyException e) {
          // Shown as a plain error message without the exception attached.
          IMessage message = new Message("Eine Tabelle, auf der die Aufbereitung beruht, ist leer.",
                                         MessageType.ERROR);
          SwingMessageIndicator.showMessage(parentComponent, message);
        }
        catch (ExecutionFailedException e) {
          // This message carries the exception itself, unlike the empty-table case.
          IMessage message = new Message("Bei der Ausführung der Aufbereitung ist ein Fehler aufgetreten.", e);
          SwingMessageIndicator.showMessage(parentComponent, message);
        }
        catch (PreconditionFailedException e) {
          CadenzaProPreconditionFailedHandler.handlePreconditionFailedException(parentComponent, e);
        }
      }
    };
  }

}
