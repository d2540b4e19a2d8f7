/*
 * Fills a MIME message with a subject, a text part and one attachment whose content, file name and
 * wording come from subclasses. execute builds a multipart, sets the subject and content, then
 * asks createDataSource for the attachment. If that fails with ExecutionFailedException, the
 * message gets an error text part and a stack trace part instead, and no attachment.
 */
package de.gallanix.cadenza.mail.processing;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public abstract class AbstractMailProcessing implements IMailProcessing {

  @Override
  public void execute(MailProcessingContext context, MimeMessage mimeMessage, String baseName)
      throws MessagingException {
    // The multipart is set as the message content before any part is added, so the failure path
    // fills the same container.
    Multipart multipart = new MimeMultipart();
    try {
      mimeMessage.setSubject(getStringForSubject() + " " + baseName);
      mimeMessage.setContent(multipart);

      DataSource dataSource = createDataSource(context, baseName);

      MimeBodyPart attachmentBody = new MimeBodyPart();
      attachmentBody.setDataHandler(new DataHandler(dataSource));
      attachmentBody.setFileName(getFileName(baseName));
      // The text part is added before the attachment, so it is the first body part of a successful
      // message.
      setMessageText(multipart, "Anbei " + getStringForSuccessText() + " '" + baseName + "'");
      multipart.addBodyPart(attachmentBody);
    }
    catch (ExecutionFailedException e) {
      setMessageText(multipart, createErrorMessageText(baseName));
      setMessageText(multipart, createStackTrace(e));
    }
  }

  /**
   * Captures the full stack trace as text so it can be mailed as a body part.
   */
  private String createStackTrace(Exception e) {
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    e.printStackTrace(printWriter);
    return stringWriter.toString();
  }

  private String createErrorMessageText(String baseName) {
    return "Beim Erzeugen " + getStringForErrorText() + " '" + baseName + "' ist ein Fehler aufgetreten.";
  }

  private void setMessageText(Multipart multipart, String messageText) throws MessagingException {
    BodyPart textBody = new MimeBodyPart();
    textBody.setText(messageText);
    multipart.addBodyPart(textBody);
  }

  /**
   * For baseName "report" and extension "pdf" this gives "report.pdf".
   */
  protected String getFileName(String baseName) {
    return baseName + "." + getFileExtension();
  }

  protected abstract String getFileExtension();

  protected abstract DataSource createDataSource(MailProcessingContext context, String baseName)
      throws ExecutionFailedException;

  protected abstract String getStringForSubject();

  protected abstract String getStringForSuccessText();

  protected abstract String getStringForErrorText();

}
