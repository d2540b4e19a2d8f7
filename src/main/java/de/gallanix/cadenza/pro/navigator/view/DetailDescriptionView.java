/*
 * Shows a detail description as read-only text in a scroll pane and returns that scroll pane as
 * its content. The text, content type and base URL of a description are pushed into a
 * JEditorPaneExt, and a null description clears the pane. The scroll pane is a local subclass.
 * When asked for something to print, it scrolls back to the origin and returns the inner editor
 * pane, so printing covers the whole text and not just the visible viewport.
 */
package de.gallanix.cadenza.pro.navigator.view;

import de.gallanix.cadenza.pro.navigator.node.DetailDescription;
import de.gallanix.lib.gui.print.PrintableJComponentProvider;

import java.awt.Point;
import java.io.IOException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import net.gallanix.commons.swing.component.IComponentContainer;

public class DetailDescriptionView implements IComponentContainer {

  private JEditorPaneExt detailEditorPane;
  protected JScrollPane detailScrollPane;
  /**
   * Last description applied; it is compared with equals so that repeated updates can be skipped,
   * and it is null until one is set.
   */
  private DetailDescription detailDescription;

  public DetailDescriptionView() {
    super();
    initView();
  }

  @Override
  public JComponent getContent() {
    return detailScrollPane;
  }

  private void initView() {
    class PrintableJScrollPane extends JScrollPane implements PrintableJComponentProvider {
      @Override
      public JComponent getPrintableComponent() {
        // Resetting the view position to 0,0 makes the viewport show the top of the text before
        // the editor pane is handed over for printing.
        getViewport().setViewPosition(new Point(0, 0));
        return detailEditorPane;
      }

    }
    detailScrollPane = new PrintableJScrollPane();
    detailEditorPane = new JEditorPaneExt();

    detailEditorPane.setText("");
    detailEditorPane.setEditable(false);

    detailScrollPane.getViewport().add(detailEditorPane, null);
  }

  public void setDetailDescription(DetailDescription detailDescription) {
    // Passing the description already shown returns at once. A null argument is never skipped this
    // way, because the check needs a non-null current value.
    if (this.detailDescription != null && this.detailDescription.equals(detailDescription)) {
      return;
    }

    this.detailDescription = detailDescription;

    String text;
    String mimeType;
    URL baseURL;

    if (detailDescription == null) {
      text = "";
      mimeType = DetailDescription.getDefaultMimeType();
      baseURL = null;
    }
    else {
      text = detailDescription.getText();
      mimeType = detailDescription.getMimeType();
      baseURL = detailDescription.getBase();
    }

    // The content type is set before the text so the text is parsed by the editor kit for that
    // type; HTML markup, for example, is rendered instead of shown as plain text.
    detailEditorPane.setContentType(mimeType);

    // Text equal to what the pane already holds is not reloaded, so the caret and scroll position
    // stay put. New text moves the caret to 0, which scrolls it to its start.
    if (!detailEditorPane.getText().equals(text)) {
      detailEditorPane.setText(text, baseURL);
      detailEditorPane.setCaretPosition(0);
    }
  }

  @Deprecated
  public void setPage(final URL url) throws IOException {
    detailEditorPane.setPage(url);
    detailEditorPane.revalidate();
    detailEditorPane.repaint();
  }

  public void setUseMarginInHtmlDetails(boolean useMargin) {
    if (useMargin) {
      detailEditorPane.setBorder(BorderFactory.createCompoundBorder(
          BorderFactory.createEmptyBorder(12, 12, 11, 11),
          detailEditorPane.getBorder()));
    }
    else {
      // A fresh JEditorPane gives the default border for the current look and feel, dropping any
      // margin added earlier.
      Border defaultBorder = new JEditorPane().getBorder();
      detailEditorPane.setBorder(defaultBorder);
    }
  }

  public JEditorPaneExt getDetailEditorPane() {
    return detailEditorPane;
  }

}
