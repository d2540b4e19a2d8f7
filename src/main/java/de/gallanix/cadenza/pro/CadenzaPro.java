package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.config.ConfigurationSettings;
import de.gallanix.cadenza.core.message.ProxyMessageIndicator;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.pro.configuration.ProPlatformInitializer;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.cadenza.pro.view.SplashScreen;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.logging.Logging;

import net.gallanix.cadenza.client.authorization.ICadenzaSession;
import net.gallanix.cadenza.pro.authorization.DialogLogin;

/**
 * Starts the desktop program: splash, platform, login, main window.
 */
public class CadenzaPro {

  /** With this system property set to true, the program is a client of the configured server. */
  private final static String REMOTE_PROPERTY = "cadenza.remote";

  /**
   * Catches every Throwable, errors included, so any failed start ends with status 1.
   */
  public static void main(String[] args) {
    try {
      start(new ConfigurationSettings());
    }
    catch (Throwable e) {
      // Exits, because the splash window of a failed start would keep the JVM running.
      Logging.getLogger(CadenzaPro.class).error("Start fehlgeschlagen", e);
      System.exit(1);
    }
  }

  /**
   * Returns the shown main window.
   */
  public static CadenzaProFrame start(ConfigurationSettings settings) throws LoginFailedException {
    SplashScreen.setVisible(true);
    // Starts without a parent window; messages shown before the frame exists have no owner, and
    // later ones are redirected to the frame below.
    ProxyMessageIndicator messageIndicator = new ProxyMessageIndicator(new SwingMessageIndicator(null));
    // No code base of its own: the settings take it from cadenza.codeBase or the work folder.
    IProPlatform platform = (IProPlatform) ProPlatformInitializer.create(
        null,
        Boolean.getBoolean(REMOTE_PROPERTY)).initialize(
        messageIndicator,
        settings);
    // The method reference lets the login dialog hide and show the splash screen.
    ICadenzaSession session = new DialogLogin(platform, SplashScreen::setVisible).login();
    // A null session means the login was cancelled; main turns this exception into a logged error
    // and exit status 1.
    if (session == null) {
      throw new LoginFailedException("Anmeldung abgebrochen");
    }
    CadenzaProFrame frame = new CadenzaProFrame(session.getCadenzaModel());
    // From here on, platform messages are owned by the main window.
    messageIndicator.setMessageIndicator(new SwingMessageIndicator(frame));
    frame.setVisible(true);
    return frame;
  }
}
