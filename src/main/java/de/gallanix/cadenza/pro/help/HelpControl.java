/*
 * Wraps a JavaHelp broker built from a help set URL; construction throws HelpSetException if the
 * help set cannot be created. showContextHelp sets the topic id before displaying the window.
 * createDefaultHelpUrl builds the help set location from the configured help URL and the
 * platform's code base.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.properties.IHelpProperties;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.io.FileUtilities;

import java.awt.Dimension;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

public class HelpControl implements IHelpControl {

  private final HelpBroker helpBroker;

  public HelpControl(URL helpFileUrl) throws HelpSetException {
    HelpSet helpSet = new HelpSet(null, helpFileUrl);
    helpBroker = helpSet.createHelpBroker();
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
    helpBroker.setCurrentID(helpId);
    showHelp();
  }

  public static URL createDefaultHelpUrl(ICadenzaPlatform platform) {
    IHelpProperties helpProps = platform.getProperties().getHelpProperties();
    String helpResource = CadenzaProResources.getInstance().getString("onlineHelp"); //$NON-NLS-1$
    // The configured help URL and the resource name are joined with no separator added, then
    // resolved against the code base. For example, "help/" plus "main.hs" gives "help/main.hs".
    return FileUtilities.createUrl(platform.getEnvironment().getCodeBase(), helpProps.getHelpUrl() + helpResource);
  }
}
