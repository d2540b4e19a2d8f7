/*
 * Shows HTML pages in a JFrame holding a read-only JEditorPane inside a scroll pane. The
 * constructor builds the window and loads a start page, and every other method acts on that one
 * frame. displayText and activated hyperlinks both go through linkActivated, which loads the new
 * page. If loading fails, linkActivated keeps the previous document and beeps.
 */
package de.gallanix.lib.gui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

public class SwingHTMLTextDisplayer extends HTMLTextDisplayer implements Serializable, HyperlinkListener {
  protected JFrame frame;
  protected JEditorPane htmlPane;

  SwingHTMLTextDisplayer(final String title, final String startURL) {
    init(title, startURL);
  }

  private void init(final String title, final String startURL) {
    try {
      this.frame = new JFrame();
      // Loads startURL at construction; if loading fails the exception is only printed and frame
      // and pane stay set up with an empty page.
      this.htmlPane = new JEditorPane();
      this.htmlPane.setEditable(false);
      this.htmlPane.addHyperlinkListener(this);
      final JScrollPane scroller = new JScrollPane();
      final JViewport viewPort = scroller.getViewport();
      viewPort.add(this.htmlPane);
      // Backing-store mode keeps an offscreen image of the view to use when scrolling.
      viewPort.setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
      this.frame.getContentPane().add(scroller, BorderLayout.CENTER);
      this.frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(final WindowEvent e) {
          // Closing the window only hides it, so the displayer can be shown again later with its
          // current page.
          SwingHTMLTextDisplayer.this.setVisible(false);
        }
      });
      this.frame.setTitle(title);
      this.frame.pack();
      this.htmlPane.setPage(startURL);
    }
    catch (final MalformedURLException e) {
      e.printStackTrace();
    }
    catch (final IOException e) {
      e.printStackTrace();
    }
  }

  protected void setTitle(final String title) {
    this.frame.setTitle(title);
  }

  protected void setSize(final int width, final int height) {
    this.frame.setSize(width, height);
  }

  protected void setLocation(final int x, final int y) {
    this.frame.setLocation(x, y);
  }

  @Override
  public void setVisible(final boolean visible) {
    this.frame.setVisible(visible);
  }

  protected String getTitle() {
    return this.frame.getTitle();
  }

  protected boolean isShowing() {
    return this.frame.isShowing();
  }

  @Override
  public void displayText(final String text) {
    try {
      // The text must be a full URL. If it is malformed, the stack trace is printed and the frame
      // is not shown.
      final URL url = new URL(text);
      linkActivated(url);
      // The frame is shown after the load attempt, so a failed load still opens it with the
      // previous page.
      this.frame.show();
    }
    catch (final MalformedURLException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void hyperlinkUpdate(final HyperlinkEvent e) {
    // Only clicks are followed; entering and leaving a link are ignored.
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
      linkActivated(e.getURL());
  }

  protected void linkActivated(URL url) {
    final Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    this.htmlPane.setCursor(waitCursor);
    // The current document is kept so it can be put back if the new page cannot be loaded.
    final Document doc = this.htmlPane.getDocument();
    try {
      this.htmlPane.setPage(url);
    }
    catch (final IOException ioe) {
      this.htmlPane.setDocument(doc);
      this.frame.getToolkit().beep();
    }
    finally {
      url = null;
      // The finally block restores the default cursor whether the load worked or failed.
      this.htmlPane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }

}
