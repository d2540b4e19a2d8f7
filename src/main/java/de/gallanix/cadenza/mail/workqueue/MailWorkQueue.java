/*
 * Sends mail requests in the background. Each added item is filed in the state model, then run on
 * the work queue. There it becomes active, an SMTP session is built from the configuration, the
 * message source creates the message, and JavaMail sends it. The outcome moves the item to
 * finished or failed in the same model, which callers observe through getStateModel.
 */
package de.gallanix.cadenza.mail.workqueue;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.mail.CadenzaMailConfiguration;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;

import net.gallanix.commons.core.thread.WorkQueue;
import net.gallanix.commons.core.util.Ensure;

public class MailWorkQueue {

  private static final Logger logger = Logging.getLogger(MailWorkQueue.class);

  private final WorkQueue workQueue = new WorkQueue(
      Logging.getLogger(WorkQueue.class),
      "mail",
      1);

  private final MailWorkQueueStateModel stateModel = new MailWorkQueueStateModel();
  private final CadenzaMailConfiguration mailConfiguration;

  public MailWorkQueue(CadenzaMailConfiguration mailConfiguration) {
    Ensure.ensureArgumentNotNull(mailConfiguration);
    this.mailConfiguration = mailConfiguration;
  }

  public void addWorkQueueItem(final IMailWorkQueueItem item) {
    // Filing must happen before execute, because setItemActive removes the item from the filed
    // list and throws if it is not there.
    stateModel.setItemFiled(item);
    workQueue.execute(new Runnable() {
      public void run() {
        stateModel.setItemActive(item);
        Properties properties = new Properties();
        properties.setProperty("mail.smtp.host", mailConfiguration.getSmtpHost());
        final int smtpPort = mailConfiguration.getSmtpPort();
        // A port of 0 leaves mail.smtp.port unset, so JavaMail uses its default SMTP port.
        if (smtpPort != 0) {
          properties.setProperty("mail.smtp.port", String.valueOf(smtpPort));
        }
        Session session = Session.getInstance(properties);
        try {
          Message message = item.getMessageSource().createMessage(
              session,
              mailConfiguration.getFrom(),
              mailConfiguration.getAdmin());
          Transport.send(message);
          stateModel.setItemFinished(item);
        }
        catch (ExecutionFailedException e) {
          logger.error(e);
          stateModel.setItemFailed(item);
        }
        catch (MessagingException e) {
          logger.error(e);
          stateModel.setItemFailed(item);
        }
      }
    });
  }

  public IMailWorkQueueStateModel getStateModel() {
    return stateModel;
  }
}
