/*
 * Wraps a JavaHelp HelpBroker built from a help set found at the code base plus helpUrl and
 * helpFile. Each method forwards to that broker.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.lib.io.FileUtilities;

import java.awt.Dimension;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

public class HelpExtension implements IHelpExtension, IHelpControl {

  private final HelpBroker helpBroker;

  public HelpExtension(URL codeBase, String helpUrl, String helpFile) throws HelpSetException {
    // helpUrl and helpFile are joined by plain concatenation, so helpUrl must end with its own
    // separator.
    HelpSet hs = new HelpSet(null, FileUtilities.createUrl(codeBase, helpUrl + helpFile));
    helpBroker = hs.createHelpBroker();
  }

  @Override
  public void showHelp() {
    helpBroker.setDisplayed(true);
  }

  @Override
  public void setSize(Dimension size) {
    helpBroker.setSize(size);
  }

  @Override
  public void showContextHelp(String helpId) {
    // The ID is set before display, so the window opens at that topic.
    helpBroker.setCurrentID(helpId);
    showHelp();
  }

}
