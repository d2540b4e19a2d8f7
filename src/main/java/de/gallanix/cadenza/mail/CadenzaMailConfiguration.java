/*
 * Immutable holder for the SMTP host, port, sender address and admin address, set once in the
 * constructor and read through getters.
 */
package de.gallanix.cadenza.mail;

import net.gallanix.commons.core.util.Ensure;

public class CadenzaMailConfiguration {

  private final String smtpHost;
  private final int smtpPort;
  private final String from;
  private final String admin;

  public CadenzaMailConfiguration(String smtpHost, int smtpPort, String from, String admin) {
    // Only host and sender go through this null check; the port gets no range check and admin may
    // be null.
    Ensure.ensureArgumentNotNull(smtpHost);
    Ensure.ensureArgumentNotNull(from);
    this.smtpHost = smtpHost;
    this.smtpPort = smtpPort;
    this.from = from;
    this.admin = admin;
  }

  public String getFrom() {
    return from;
  }

  public String getSmtpHost() {
    return smtpHost;
  }

  public int getSmtpPort() {
    return smtpPort;
  }

  public String getAdmin() {
    return admin;
  }
}
