package de.gallanix.cadenza.mail.processing;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

/**
 * Fills the given message for baseName; implementations decide its subject, text and attachments.
 */
public interface IMailProcessing {

  void execute(MailProcessingContext context, MimeMessage mimeMessage, String baseName) throws MessagingException;

}
