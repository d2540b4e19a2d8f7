package de.gallanix.lib.gui;

import java.applet.Applet;
import java.applet.AppletContext;

public abstract class HTMLTextDisplayer implements ShowListener {

  /* Access to a "HTMLTextDisplayer" constructor */
  public static final HTMLTextDisplayer createHTMLTextDisplayer(
      final Applet applet,
      final String title,
      final String startURL) {
    return createHTMLTextDisplayer(applet.getAppletContext(), title, startURL);
  }

  public final static HTMLTextDisplayer createHTMLTextDisplayer(
      final AppletContext appletContext,
      final String title,
      final String startURL) {
    // Without an applet context, a Swing window of 700x600 is used; otherwise display goes through
    // the applet context.
    if (appletContext == null) {
      final SwingHTMLTextDisplayer swingTextDisplayer =
        new SwingHTMLTextDisplayer(title, startURL);
      swingTextDisplayer.setSize(700, 600);
      return swingTextDisplayer;
    }
    else {
      return new NetscapeHTMLTextDisplayer(appletContext, title, startURL);
    }
  }

  /* Implementation of the function "processShowEvent" of the interface "ShowListener" */

  @Override
  public final void processShowEvent(final ShowEvent e) {
    // This method is final, so subclasses receive show events only through displayText.
    displayText(e.getString());
  }

  /* Methods for visibility of the object (as if it is a "Frame") */
  public abstract void setVisible(final boolean visible);

  /* The function to display the HTML source */
  public abstract void displayText(final String s);
}
