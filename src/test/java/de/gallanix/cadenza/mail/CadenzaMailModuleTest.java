/*
 * Runs the mail module end to end against an SMTP receiver on the loopback address. The test
 * configures the module with the receiver's host and port and queues one mail item. The item's
 * message source builds a result mail with a CSV attachment. The receive method runs on its own
 * thread and fills the commands list and data buffer. The test reads them only after joining that
 * thread, then parses the captured data as a MIME message. The work queue state is polled until
 * the item has finished or failed, and the module's log file must report one handled request.
 */
package de.gallanix.cadenza.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.mail.config.generated.ICadenzaMailConfiguration;
import de.gallanix.cadenza.mail.config.generated.impl.ICadenzaMailConfigurationImpl;
import de.gallanix.cadenza.mail.processing.AbstractMailProcessing;
import de.gallanix.cadenza.mail.processing.MailProcessingContext;
import de.gallanix.cadenza.mail.workqueue.IMailWorkQueueStateModel;
import de.gallanix.cadenza.mail.workqueue.MailWorkQueueItem;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.activation.DataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Message.RecipientType;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Test;

/** Sends a result mail through the module's work queue to an SMTP receiver on the loopback address. */
public class CadenzaMailModuleTest {

  /**
   * Filled by the receiver thread with every command line other than DATA and QUIT, such as MAIL
   * FROM and RCPT TO.
   */
  private final List<String> commands = new ArrayList<String>();
  /**
   * Filled by the receiver thread with the message body lines between DATA and the lone dot, each
   * ended with CRLF again.
   */
  private final StringBuilder data = new StringBuilder();

  @Test
  public void sendsResultMailToConfiguredServer() throws Exception {
    // Port 0 lets the system pick a free port, and a backlog of 1 is enough for the single
    // expected connection.
    final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    // The socket is already bound before the thread starts, so a connection attempt made before
    // accept runs is queued rather than refused.
    Thread receiver = new Thread(() -> receive(server));
    receiver.start();
    // The module writes its processing log to this file, which is read at the end of the test.
    File logFile = File.createTempFile("mail", ".log");
    logFile.deleteOnExit();

    // smtpHost/smtpPort are set on the configuration object: their element names are not readable
    final ICadenzaMailConfigurationImpl configuration = new ICadenzaMailConfigurationImpl();
    configuration.setSmtpHost(server.getInetAddress().getHostAddress());
    configuration.setSmtpPort(server.getLocalPort());
    configuration.setFrom("cadenza@localhost");
    configuration.setAdmin("admin@localhost");
    configuration.setLogFile(logFile.getPath());
    CadenzaMailModule module = new CadenzaMailModule();
    // The context from context() runs executeLater tasks at once and reports no platform and no
    // other modules.
    module.initialize(context(configuration));
    // Queuing the item starts delivery. ResultMessageSource supplies the recipient and the
    // content, and the configured sender is passed into it.
    module.getModuleObject().getWorkQueue().addWorkQueueItem(new MailWorkQueueItem(new ResultMessageSource()));

    // Waits at most ten seconds for the SMTP session to end. join also returns on timeout, and the
    // assertions below then fail.
    receiver.join(10000);
    IMailWorkQueueStateModel stateModel = module.getModuleObject().getWorkQueue().getStateModel();
    // Polls up to about five seconds until the item counts as finished or failed, so the count
    // check below does not race the work queue.
    for (int i = 0; i < 100 && stateModel.getFinishedItemsCount() + stateModel.getFailedItemsCount() == 0; i++) {
      Thread.sleep(50);
    }
    assertEquals(1, stateModel.getFinishedItemsCount());
    assertTrue(commands.contains("MAIL FROM:<cadenza@localhost>"));
    assertTrue(commands.contains("RCPT TO:<user@localhost>"));

    // ISO-8859-1 maps each character back to the single byte it was read from, so the MIME parser
    // sees the bytes as sent.
    MimeMessage message = new MimeMessage(
        Session.getInstance(new Properties()),
        new ByteArrayInputStream(data.toString().getBytes(StandardCharsets.ISO_8859_1)));
    // The subject joins getStringForSubject, "Ergebnis", and the print name "Messwerte" with a
    // space.
    assertEquals("Ergebnis Messwerte", message.getSubject());
    assertEquals("user@localhost", message.getRecipients(RecipientType.TO)[0].toString());
    MimeMultipart multipart = (MimeMultipart) message.getContent();
    // Two parts: the body text built from getStringForSuccessText and the print name, and the
    // attachment named after the print name with the csv extension.
    assertEquals(2, multipart.getCount());
    assertEquals("Anbei das Ergebnis 'Messwerte'", multipart.getBodyPart(0).getContent());
    BodyPart attachment = multipart.getBodyPart(1);
    assertEquals("Messwerte.csv", attachment.getFileName());
    // The attachment content must match the CsvMailProcessing data source byte for byte, CRLF line
    // ends included.
    assertEquals("Name;Wert\r\nBlei;4\r\n", attachment.getContent());
    String log = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(log, log.contains("Anzahl der abgearbeiteten Anfragen: 1"));
  }

  /**
   * A minimal context that returns the given configuration and no platform or module objects.
   * executeLater runs its task at once on the calling thread.
   */
  private static IInitializationContext<ICadenzaMailConfiguration> context(
      final ICadenzaMailConfiguration configuration) {
    return new IInitializationContext<ICadenzaMailConfiguration>() {
      public ICadenzaPlatform getPlatform() {
        return null;
      }

      public ICadenzaMailConfiguration getConfiguration() {
        return configuration;
      }

      public void executeLater(Runnable runnable) {
        runnable.run();
      }

      public <M extends IModuleObject> M getModuleObject(Class<? extends ICoreModule<?, M>> moduleClass) {
        return null;
      }

      public <M extends ICoreModule<?, ?>> boolean isInstalled(Class<M> moduleClass) {
        return false;
      }
    };
  }

  /** Speaks just enough SMTP to accept one message. */
  private void receive(ServerSocket server) {
    // Try-with-resources closes the server socket after the one accepted connection, so at most
    // one session is served.
    try (ServerSocket serverSocket = server; Socket socket = serverSocket.accept()) {
      BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
      Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.ISO_8859_1);
      // The server speaks first, with a 220 greeting that the client waits for before sending
      // commands.
      reply(out, "220 localhost");
      boolean inData = false;
      for (String line; (line = in.readLine()) != null;) {
        // A lone dot ends the message body. The receiver answers 250 and goes back to reading
        // commands.
        if (inData && line.equals(".")) {
          inData = false;
          reply(out, "250 ok");
        }
        else if (inData) {
          // The sender doubles a dot at the start of a body line, so one leading dot is removed
          // here before the line is stored.
          data.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
        }
        else if (line.equals("DATA")) {
          inData = true;
          reply(out, "354 go ahead");
        }
        else if (line.equals("QUIT")) {
          // QUIT ends the session, and returning closes both sockets through the try block.
          reply(out, "221 bye");
          return;
        }
        else {
          // Every other command, such as EHLO, MAIL FROM or RCPT TO, is recorded and accepted with
          // 250, whatever its content.
          commands.add(line);
          reply(out, "250 ok");
        }
      }
    }
    catch (IOException e) {
      // Wrapped unchecked because the Runnable that runs this method cannot throw IOException.
      // Such a failure ends the receiver thread, and the test then fails on its assertions.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Each reply ends with CRLF and is flushed at once, because the client waits for it before it
   * sends more.
   */
  private static void reply(Writer out, String line) throws IOException {
    out.write(line + "\r\n");
    out.flush();
  }

  private static class ResultMessageSource implements IMailMessageSource {

    /**
     * Sets the given sender and the fixed recipient on a message of the module's session.
     * CsvMailProcessing then adds the subject, text and attachment, named after the print name.
     */
    public Message createMessage(Session session, String from, String admin) throws MessagingException {
      MimeMessage message = new MimeMessage(session);
      message.setFrom(new InternetAddress(from));
      message.setRecipient(RecipientType.TO, new InternetAddress(getRecipient()));
      // A null processing context is passed, which CsvMailProcessing's createDataSource does not
      // read.
      new CsvMailProcessing().execute(null, message, getPrintName());
      return message;
    }

    public String getRecipient() {
      return "user@localhost";
    }

    public String getPrintName() {
      return "Messwerte";
    }
  }

  private static class CsvMailProcessing extends AbstractMailProcessing {

    protected String getFileExtension() {
      return "csv";
    }

    /**
     * Returns the same plain-text CSV whatever context and baseName are. The IOException declared
     * by ByteArrayDataSource is only wrapped.
     */
    protected DataSource createDataSource(MailProcessingContext context, String baseName) {
      try {
        return new ByteArrayDataSource("Name;Wert\r\nBlei;4\r\n", "text/plain");
      }
      catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }

    protected String getStringForSubject() {
      return "Ergebnis";
    }

    protected String getStringForSuccessText() {
      return "das Ergebnis";
    }

    protected String getStringForErrorText() {
      return "des Ergebnisses";
    }
  }
}
