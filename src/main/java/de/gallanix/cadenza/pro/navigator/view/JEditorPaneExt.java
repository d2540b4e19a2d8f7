package de.gallanix.cadenza.pro.navigator.view;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.html.HTMLDocument;

public class JEditorPaneExt extends JEditorPane {

  /**
   * Sets the text of this JEditorPane to be the information in the given string.
   * If a base is given, it is set on the created HTML document before the
   * string is read into it; on failure a beep is sounded.
   */
  public void setText(final String text, final URL base) {
    // Null is treated as empty text.
    final String actualText = text == null ? "" : text;
    // Without a base the plain setText path is used and the base is simply ignored.
    if (base == null) {
      setText(actualText);
    }
    else {
      try {
        Reader r = new StringReader(actualText);
        EditorKit kit = getUI().getEditorKit(this);
        Document doc = kit.createDefaultDocument();
        // Only HTML documents take a base, used to resolve relative links and images.
        if (doc instanceof HTMLDocument) {
          ((HTMLDocument) doc).setBase(base);
        }
        try {
          kit.read(r, doc, 0);
          // The document is swapped in only after a full read, so a failed read leaves the old
          // content shown.
          setDocument(doc);
        }
        catch (BadLocationException e) {
          throw new IOException(e.getMessage());
        }
      }
      catch (IOException ioe) {
        // Read errors are not passed on; the user hears a beep and the old content stays.
        getToolkit().beep();
      }
    }
  }

}
