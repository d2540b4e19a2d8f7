package de.gallanix.lib.event;

import de.gallanix.lib.jnlp.WebStartServiceManager;
import de.gallanix.lib.jnlp.WebStartServiceUnavailableException;

import java.io.IOException;
import java.net.URL;

import javax.jnlp.BasicService;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

/**
 * Shows internal links in the editor pane and hands every other link to the browser control.
 */
public class DefaultHyperLinkListener extends HyperlinkAdapter {

  protected JEditorPane editorPane;
  private final URL codeBase;
  protected BasicService webstartBasicService;
  private final IExternalBrowserControl browserControl;

  public DefaultHyperLinkListener(final JEditorPane editorPane, final URL codeBase, final IExternalBrowserControl browserControl) {
    super(editorPane);
    this.editorPane = editorPane;
    this.codeBase = codeBase;
    this.browserControl = browserControl;
    // The lookup fails outside a Web Start environment. The field then stays null, so any use of
    // it needs a null check.
    try {
      webstartBasicService = new WebStartServiceManager().lookUpBasicService();
    } catch (WebStartServiceUnavailableException ex) {
      // no WebStart service available
    }
  }

  @Override
  public void hyperlinkActivate(final HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      final URL url = e.getURL();
      boolean internal; //if codeBase is null, e.g. on application or webstart
      if (codeBase != null) {
        internal = url.toExternalForm().startsWith(codeBase.toExternalForm());
      } else {
        // Without a codeBase, only file URLs count as internal.
        internal = url.getProtocol().equals("file");
      }
      if (internal) {
        // handle internal hyperlinks!
        handleInternalURL(e, url);
      } else { // out of scope of doc;
        this.browserControl.showDocument(url);
      }
    }
  }
  
  private void handleInternalURL(HyperlinkEvent e, URL url) {
    // Frame events are passed to the HTML document so that only the target frame is reloaded, not
    // the whole pane.
    if (e instanceof HTMLFrameHyperlinkEvent) {
      final HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) e;
      final HTMLDocument doc = (HTMLDocument) editorPane.getDocument();
      doc.processHTMLFrameHyperlinkEvent(evt);
    } else {
      setInternalURL(url);
    }
  }

  /**
   * Convenience Method to call the Listener directly using an Url
   * Now routing into externalbrowser control for application urls..
   */
  public void setURL(final URL url) {
    if (url == null) {
      return;
    }
    //only file urls are shown internally
    if (url.getProtocol().equals("file")) {
      setInternalURL(url);
    } else {
      this.browserControl.showDocument(url);
    }
  }

  /**
   * Method to display an internal URL
   */
  private void setInternalURL(final URL url) {
    try {
      // Re-activating the page already shown does nothing, so the scroll position is kept.
      if (!url.equals(editorPane.getPage())) {
        editorPane.setPage(url);
        editorPane.revalidate(); //this causes the scrollpane to show the default
        editorPane.repaint(); //at top of page, not remembering previous location
        //                if pane is scrolled down when the page is replaced.
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}
