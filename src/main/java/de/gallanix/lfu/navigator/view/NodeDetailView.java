/*
 * Shows detail content in a BorderLayout panel: a title bar in the north slot, added or removed as
 * needed, and a center component that is either the content of a DetailDescriptionView or any
 * component passed in directly. Descriptions go through setDetailDescription, which picks the
 * description's own view or the default view, moves the hyperlink listener onto that view's editor
 * pane and sets or hides the title. setPage, setText and setComponent first clear the navigator
 * tree selection, and each successful content change notifies the registered change listeners.
 * Links to the host "cadenza" over http are turned into service actions on the model; all other
 * links go to DefaultHyperLinkListener.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.pro.navigator.node.DetailDescription;
import de.gallanix.cadenza.pro.navigator.view.DetailDescriptionView;
import de.gallanix.cadenza.pro.navigator.view.IDetailDescriptionView;
import de.gallanix.lfu.navigator.service.NavigatorService;
import de.gallanix.lib.event.DefaultHyperLinkListener;
import de.gallanix.lib.event.IExternalBrowserControl;
import de.gallanix.lib.gui.TitleBar;
import de.gallanix.lib.gui.print.PrintableJComponentProvider;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.attribute.Attribute;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.EventListenerList;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import net.gallanix.commons.core.model.listener.IChangeListener;

public class NodeDetailView extends JPanel implements IDetailDescriptionView {

  private static final Logger logger = Logging.getLogger(NodeDetailView.class);

  /**
   * Used in place of a null description in setDetailDescription; it is shared by all instances and
   * has empty text and a null base.
   */
  private static final DetailDescription emptyDetail = new DetailDescription("", null);
  
  private final JLabel nodeDetailViewTitle;

  private final NavigatorMainView navigatorMainView;

  private final DetailDescriptionView defaultDetailDescriptionView;

  /**
   * Either the default view or the view a description brought with it; its editor pane is the one
   * carrying currentHyperlinkListener.
   */
  private DetailDescriptionView currentDetailDescriptionView;

  /**
   * Component in the CENTER slot, compared by identity so that setting the same one again skips
   * the relayout.
   */
  private Component detailComponent;

  /**
   * Base for relative links in HTML passed to setText; it stays null until setBase is called.
   */
  private URL baseURL;

  private final transient EventListenerList listenerList = new EventListenerList();

  /**
   * Kept so that it can be detached from the old editor pane when the current view changes.
   */
  private HyperlinkListener currentHyperlinkListener;
  
  private final IExternalBrowserControl browserControl;


  public NodeDetailView(NavigatorMainView mainView, IExternalBrowserControl browserControl) {
    this.navigatorMainView = mainView;
    this.browserControl = browserControl;
    setLayout(new BorderLayout());
    defaultDetailDescriptionView = new DetailDescriptionView();
    // This runs before the title bar exists, so the title stays hidden until a titled description
    // or showTitle(true) adds it.
    setCurrentDetailDescriptionView(defaultDetailDescriptionView);
    nodeDetailViewTitle = new TitleBar("Detailansicht");
    nodeDetailViewTitle.setHorizontalAlignment(SwingConstants.CENTER);
    Font font = nodeDetailViewTitle.getFont();
    // Scales the size by 1.2, so a 12pt font becomes 14.4pt, and then makes it bold.
    font = font.deriveFont(font.getSize() * 1.2f);
    font = font.deriveFont(Font.BOLD);
    nodeDetailViewTitle.setFont(font);
  }


  public void setTitle(String title) {
    nodeDetailViewTitle.setText(title);
  }


  public void setUseMarginInHtmlDetails(boolean useMargin) {
    currentDetailDescriptionView.setUseMarginInHtmlDetails(useMargin);
  }


  public void setPage(URL url) {
    try {
      navigatorMainView.getNavigationSearchResultView().getNavigatorTree().clearSelection();
      // If loading throws IOException, the error is only logged: the center component stays as it
      // was and listeners are not notified.
      currentDetailDescriptionView.setPage(url);
      setDetailComponent(currentDetailDescriptionView.getContent());
      fireStateChanged();
    } catch (IOException e) {
      logger.error("NodeDetailView: Seite " + url + " kann nicht angezeigt werden");
    }
  }


  public void setBase(URL baseURL) {
    this.baseURL = baseURL;
  }


  public void setText(String text) {
    navigatorMainView.getNavigationSearchResultView().getNavigatorTree().clearSelection();
    setDetailDescription(new DetailDescription(text, baseURL, "text/html"));
  }


  public void showTitle(boolean show) {
    if (show) {
      Component[] comp = getComponents();
      boolean found = false;
      // The loop stops at the first match, and the title bar is added to NORTH only when it is not
      // already a child, so repeated calls do not add it again.
      for (int i = 0; !found && i < comp.length; i++) {
        if (comp[i] == nodeDetailViewTitle) {
          found = true;
        }
      }
      if (!found) {
        add(nodeDetailViewTitle, BorderLayout.NORTH);
      }
    } else {
      remove(nodeDetailViewTitle);
    }
  }


  public void addNavigatorService(NavigatorService service) {
    navigatorMainView.getModel().addNavigatorService(service);
  }


  public NavigatorService removeNavigatorService(NavigatorService service) {
    return navigatorMainView.getModel().removeNavigatorService(service);
  }


  private void setDetailDescription(DetailDescription detail) {
    if (detail == null) {
      detail = emptyDetail;
    }
    // A description can carry its own view; without one, the default view takes it.
    DetailDescriptionView dv = detail.getView();
    if (dv != null) {
      setCurrentDetailDescriptionView(dv);
    } else {
      setCurrentDetailDescriptionView(defaultDetailDescriptionView);
    }
    // The view switch happens first, so the description goes to the view whose pane already has
    // the hyperlink listener.
    currentDetailDescriptionView.setDetailDescription(detail);
    String title = detail.getTitle();
    // A null title hides the bar; any non-null title, even an empty one, shows it.
    if (title != null) {
      setTitle(title);
      showTitle(true);
    } else {
      showTitle(false);
    }

    fireStateChanged();
  }


  private void setCurrentDetailDescriptionView(
      DetailDescriptionView currentDetailDescriptionView) {
    // The identity check means the listener is moved only when the view really changes, so a pane
    // never gets a second listener from this class.
    if (this.currentDetailDescriptionView != currentDetailDescriptionView) {
      if (this.currentDetailDescriptionView != null) {
        this.currentDetailDescriptionView.getDetailEditorPane().removeHyperlinkListener(
            currentHyperlinkListener);
      }
      JEditorPane detailEditorPane = currentDetailDescriptionView
          .getDetailEditorPane();
      // A new listener is made for each switch, bound to the new pane and to the model's code
      // base.
      currentHyperlinkListener = new NodeDetailHyperLinkListener(detailEditorPane,
          navigatorMainView.getModel().getCodeBase(), browserControl);
      detailEditorPane.addHyperlinkListener(currentHyperlinkListener);
      this.currentDetailDescriptionView = currentDetailDescriptionView;
    }
    // This runs even when the view is unchanged, so the view's current content is placed in the
    // center; setDetailComponent ignores it if it is the same component.
    setDetailComponent(currentDetailDescriptionView.getContent());
  }


  private void setDetailComponent(Component detailComponent) {
    if (detailComponent == this.detailComponent) {
      // no change
      return;
    }
    if (this.detailComponent != null) {
      remove(this.detailComponent);
    }
    this.detailComponent = detailComponent;
    // Revalidate and repaint are needed because the layout changes while the panel may already be
    // on screen.
    add(detailComponent, BorderLayout.CENTER);
    revalidate();
    repaint();
  }


  public void setComponent(Component c) {
    // An arbitrary component has no description title, so the title bar is hidden.
    showTitle(false);
    navigatorMainView.getNavigationSearchResultView().getNavigatorTree().clearSelection();
    setDetailComponent(c);
    fireStateChanged();
  }


  public JComponent getPrintableComponent() {
    // Returns null when the center component cannot provide a printable component.
    if (detailComponent != null && detailComponent instanceof PrintableJComponentProvider) {
      return ((PrintableJComponentProvider) detailComponent).getPrintableComponent();
    }
    return null;
  }


  /* Ab hie alles Eventlistener realisation */

  public void addChangeListener(IChangeListener l) {
    listenerList.add(IChangeListener.class, l);
  }


  public void removeChangeListener(IChangeListener l) {
    listenerList.remove(IChangeListener.class, l);
  }


  protected void fireStateChanged() {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList keeps a flat array of (class, listener) pairs, so the loop steps by 2 from
    // the end and calls listeners in reverse order of registration; with two listeners the array
    // has length 4, and i takes the values 2 and then 0.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == IChangeListener.class) {
        ((IChangeListener) listeners[i + 1]).stateChanged();
      }
    }
  }


  private class NodeDetailHyperLinkListener extends DefaultHyperLinkListener {
    private final NavigatorStatusBar statusbar;


    private NodeDetailHyperLinkListener(JEditorPane detailEditorPane,
        final URL codeBase, IExternalBrowserControl browserControl) {
      super(detailEditorPane, codeBase, browserControl);
      statusbar = navigatorMainView.getStatusBar();
    }


    @Override
    public void hyperlinkActivate(HyperlinkEvent e) {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
        URL url = e.getURL();
        // Only http links to host "cadenza" are handled here; https links and other hosts fall
        // through to the default handling.
        if (url.getProtocol().equals("http") && url.getHost().equals("cadenza")) {
          handleCadenzaServiceRequest(url);
        } else {
          super.hyperlinkActivate(e);
        }
      }
    }


    private void handleCadenzaServiceRequest(final URL url) {
      // For a query "service=x&action=y&id=7" the three tokens are parsed in order: the first must
      // be named "service" and the second "action", and the rest become attributes. If either name
      // does not match, the link is silently ignored.
      String urlQuery = url.getQuery();
      // Each pair is decoded after splitting, so an encoded "&" inside a value stays in the value.
      StringTokenizer st = new StringTokenizer(urlQuery, "&");
      Attribute att = Attribute.parseAttribute(decode(st.nextToken()));
      if (att.getName().equals("service")) {
        String service = att.getValue();
        att = Attribute.parseAttribute(decode(st.nextToken()));
        if (att.getName().equals("action")) {
          String action = att.getValue();
          // A pair whose parsing throws NoSuchElementException is dropped, and the remaining pairs
          // are still collected.
          Vector v = new Vector();
          while (st.hasMoreTokens()) {
            try {
              v.addElement(Attribute.parseAttribute(decode(st.nextToken())));
            } catch (NoSuchElementException ex) {
              // do nothing
            }
          }
          Attribute[] attributes = new Attribute[v.size()];
          v.copyInto(attributes);
          navigatorMainView.getModel().handleAction(service, action, attributes);
        }
      }
    }


    private String decode(String text) {
      try {
        // If UTF-8 is unavailable, the catch returns the text undecoded.
        return URLDecoder.decode(text, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        ex.printStackTrace();
        return text;
      }
    }


    @Override
    public void hyperlinkEntered(HyperlinkEvent e) {
      // The status bar shows the link's description while the pointer hovers over it and is reset
      // when the pointer leaves.
      statusbar.setStatusText(e.getDescription());
    }


    @Override
    public void hyperlinkExited(HyperlinkEvent e) {
      statusbar.resetText();
    }
  }
  
  @Override
  public void showDetailDescription(DetailDescription detailDescription) {
    // Entry point of IDetailDescriptionView; it also makes the panel visible.
    setDetailDescription(detailDescription);
    setVisible(true);
  }
}
