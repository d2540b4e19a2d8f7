/*
 * Contract for a source that builds a javax.mail Message for a given session and also supplies a
 * recipient and a print name.
 */
package de.gallanix.cadenza.mail;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;

public interface IMailMessageSource {

  public Message createMessage(Session session, String sjid, String remainingParts) throws ExecutionFailedException,
      MessagingException;

  public String getRecipient();

  public String getPrintName();
}
