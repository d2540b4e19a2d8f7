/*
 * Bundles a processing factory registry and a mail work queue, both created in the constructor.
 * The queue receives a CadenzaMailConfiguration built from the passed SMTP and address values, so
 * host and sender meet its null check here.
 */
package de.gallanix.cadenza.mail;

import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.mail.processing.MailProcessingFactoryRegistry;
import de.gallanix.cadenza.mail.workqueue.MailWorkQueue;
import de.gallanix.cadenza.mail.workqueue.MailWorkQueueLoggerView;

public class CadenzaMailModuleObject implements IModuleObject {

  private final MailProcessingFactoryRegistry processingFactoryRegistry;
  private final MailWorkQueue workQueue;

  public CadenzaMailModuleObject(String smtpHost, int smtpPort, String from, String admin) {
    processingFactoryRegistry = new MailProcessingFactoryRegistry();
    CadenzaMailConfiguration mailProperties = new CadenzaMailConfiguration(smtpHost, smtpPort, from, admin);
    workQueue = new MailWorkQueue(mailProperties);
  }

  public MailProcessingFactoryRegistry getProcessingFactoryRegistry() {
    return processingFactoryRegistry;
  }

  public MailWorkQueue getWorkQueue() {
    return workQueue;
  }

  public void setLogFileName(String logFileName) {
    // The new view is not stored; each call builds another one on the queue's state model.
    new MailWorkQueueLoggerView(workQueue.getStateModel(), logFileName);
  }
}
