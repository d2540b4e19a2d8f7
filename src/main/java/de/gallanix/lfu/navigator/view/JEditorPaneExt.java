/*
 * Adds a setText variant that parses text into a new document from the current editor kit, setting
 * a base URL first when that document is HTML.
 */
package de.gallanix.lfu.navigator.view;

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

    public void setText(String text, URL base) {
        // Null text is treated as empty.
        if (text == null) {
            text = ""; //$NON-NLS-1$
        }

        // Without a base, the inherited setText is used.
        if (base == null) {
            setText(text);
        } else {
            try {
                final Reader r = new StringReader(text);
                final EditorKit kit;
                final Document doc;

                kit = getUI().getEditorKit(this);
                doc = kit.createDefaultDocument();
                if (doc instanceof HTMLDocument) {
                    ((HTMLDocument)doc).setBase(base);
                }
                // The new document replaces the current one only after reading succeeds; on a read
                // error the pane keeps its old document and beeps.
                try {
                    kit.read(r, doc, 0);
                    setDocument(doc);
                } catch (BadLocationException e) {
                    throw new IOException(e.getMessage());
                }
            } catch (IOException ioe) {
                getToolkit().beep();
            }
        }
    }
}
