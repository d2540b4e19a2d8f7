/*
 * Shows a precondition failure to the user as a warning dialog over the given component. The
 * exception's message goes into a fixed German text that also hints that a template or the result
 * table may have changed.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

import java.awt.Component;
import java.text.MessageFormat;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;

public class CadenzaProPreconditionFailedHandler {

  public static void handlePreconditionFailedException(
      Component parentComponent,
      PreconditionFailedException exception) {
    // The exception message fills placeholder {0}; MessageFormat writes a null message as the text
    // null.
    MessageFormat messageFormat =
        new MessageFormat(
            "Die Weiterverarbeitung kann nicht ausgeführt werden, weil eine notwendige Vorbedingung nicht erfüllt ist: {0}\n\nEventuell hat sich eine zugrunde liegende Vorlage oder die Ergebnistabelle geändert."); //$NON-NLS-1$
    IMessage message =
        new Message(
            "Fehler", messageFormat.format(new Object[] { exception.getMessage() }), MessageType.WARNING); //$NON-NLS-1$
    SwingMessageIndicator.showMessage(parentComponent, message);
  }
}
