/*
 * Displays HTML through an applet context, so the browser shows the pages instead of a window of
 * this class.
 */
package de.gallanix.lib.gui;

import de.gallanix.lib.io.FileUtilities;

import java.applet.AppletContext;
import java.net.MalformedURLException;
import java.net.URL;

class NetscapeHTMLTextDisplayer extends HTMLTextDisplayer {
  private final AppletContext appletContext;
  private final String title;
  private URL startURL = null;

  NetscapeHTMLTextDisplayer(final AppletContext appletContext, final String title, final String startURL) {
    this.appletContext = appletContext;
    this.title = title;
    // On a malformed start URL the message is printed and startURL stays null.
    try {
      this.startURL = new URL(startURL);
    }
    catch (final MalformedURLException e) {
      System.out.println("NetscapeHTMLTextDisplayer(): " + e.getMessage());
    }
  }

  /**
   * There is nothing to show or hide here, because the browser owns the display.
   */
  @Override
  public void setVisible(final boolean visible) {
  }

  @Override
  public void displayText(final String text) {
    // FileUtilities.createUrl combines the text with startURL, and title is passed as the target
    // window name.
    this.appletContext.showDocument(FileUtilities.createUrl(this.startURL, text), this.title);
  }

}
