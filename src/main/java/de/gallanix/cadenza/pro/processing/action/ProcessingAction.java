/*
 * Wraps one IProProcessing as a Swing action whose label and icon come from the processing.
 * Running the action turns failures into user feedback: execution errors show a message dialog
 * built from the cause, and precondition failures go to the shared precondition handler.
 */
package de.gallanix.cadenza.pro.processing.action;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.pro.processing.CadenzaProPreconditionFailedHandler;
import de.gallanix.cadenza.pro.processing.IProProcessing;
import de.gallanix.cadenza.pro.processing.icon.IProIconDescription;

import java.awt.Component;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.swing.action.SmartAction;

public class ProcessingAction extends SmartAction {

  private final IProProcessing processing;

  public ProcessingAction(IProProcessing processing) {
    // The icon description must be an IProIconDescription; any other type makes this cast throw a
    // ClassCastException when the action is constructed.
    super(processing.getPrintName(), ((IProIconDescription) processing.getIconDescription()).getSwingIcon());
    this.processing = processing;
  }

  @Override
  protected void execute(Component parentComponent) {
    try {
      processing.execute(parentComponent);
    }
    catch (ExecutionFailedException e) {
      // Only the cause is attached to the message, not the wrapping ExecutionFailedException
      // itself.
      SwingMessageIndicator.showMessage(parentComponent, createMessage(e.getCause()));
    }
    catch (PreconditionFailedException e) {
      // The cause is handled when it is itself a PreconditionFailedException;
      // otherwise the caught exception is handled directly.
      Throwable cause = e.getCause();
      CadenzaProPreconditionFailedHandler.handlePreconditionFailedException(
          parentComponent,
          cause instanceof PreconditionFailedException ? (PreconditionFailedException) cause : e);
    }
  }

  private IMessage createMessage(Throwable e) {
    // Shows the fixed German text with the throwable attached; e is null when the caught exception
    // had no cause.
    return new Message("Bei der Ausführung der Aufbereitung ist ein Fehler aufgetreten.", e);
  }
}
