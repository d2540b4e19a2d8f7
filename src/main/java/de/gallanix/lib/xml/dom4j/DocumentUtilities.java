/*
 * Converts between dom4j documents and streams, readers, strings, files and URLs. Every read goes
 * through a SAXReader and turns its DocumentException into XmlParseException; every save goes
 * through an XMLWriter with a pretty print format set to UTF-8 and flushes it. The file and URL
 * overloads open their own stream and close it in a finally block. getRootElement checks the
 * root's name before callers walk the tree.
 */
package de.gallanix.lib.xml.dom4j;

import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.io.XmlParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.QName;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * Reads and writes dom4j documents (UTF-8, pretty printed).
 */
public class DocumentUtilities {

  /**
   * Declared by every save and, for stream output, used to encode the bytes; with a Writer the
   * Writer itself turns the characters into bytes.
   */
  private static final String ENCODING = "UTF-8"; //$NON-NLS-1$

  private DocumentUtilities() {
  }

  public static Document read(final InputStream inputStream) throws DisyIOException {
    return read(inputStream, null);
  }

  /** Reads the stream; encoding null lets the parser take it from the document. */
  public static Document read(final InputStream inputStream, final String encoding) throws DisyIOException {
    final SAXReader reader = new SAXReader();
    if (encoding != null) {
      reader.setEncoding(encoding);
    }
    try {
      return reader.read(inputStream);
    }
    catch (DocumentException e) {
      // Keeps the parser's message and cause, so malformed XML surfaces as one exception type
      // whichever read overload is used.
      throw new XmlParseException(e.getMessage(), e);
    }
  }

  public static Document read(final Reader reader) throws DisyIOException {
    try {
      return new SAXReader().read(reader);
    }
    catch (DocumentException e) {
      throw new XmlParseException(e.getMessage(), e);
    }
  }

  /** Parses the XML text given. */
  public static Document read(final String source) throws DisyIOException {
    return read(new StringReader(source));
  }

  public static Document read(final File file) throws FileNotFoundException, DisyIOException {
    // Opened outside the try: when the file cannot be opened, FileNotFoundException propagates and
    // there is nothing to close.
    final InputStream inputStream = new FileInputStream(file);
    try {
      return read(inputStream);
    }
    finally {
      IOUtilities.close(inputStream);
    }
  }

  public static Document read(final URL url) throws DisyIOException {
    InputStream inputStream = null;
    try {
      // If openStream throws, inputStream is still null when the finally block hands it to
      // IOUtilities.close; I/O failures are rewrapped as DisyIOException.
      inputStream = url.openStream();
      return read(inputStream);
    }
    catch (IOException e) {
      throw new DisyIOException(e);
    }
    finally {
      IOUtilities.close(inputStream);
    }
  }

  /** The root element, checked to have the expected name. */
  public static Element getRootElement(final Document document, final String expectedName)
      throws XmlParseException {
    final Element root = document.getRootElement();
    // Also rejects a document without a root, whose message then reports null as found. getName is
    // the local name, so a prefixed root ns:config matches "config".
    if (root == null || !expectedName.equals(root.getName())) {
      throw new XmlParseException("Root element '" + expectedName + "' expected, found '" //$NON-NLS-1$ //$NON-NLS-2$
          + (root == null ? null : root.getName()) + "'"); //$NON-NLS-1$
    }
    return root;
  }

  public static Element getRootElement(final Document document, final QName expectedName)
      throws XmlParseException {
    final Element root = document.getRootElement();
    // QName equality covers the local name and the namespace URI, so a root with the right local
    // name in another namespace is rejected.
    if (root == null || !expectedName.equals(root.getQName())) {
      throw new XmlParseException("Root element '" + expectedName.getQualifiedName() + "' expected"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return root;
  }

  public static void save(final Document document, final OutputStream outputStream) throws IOException {
    final XMLWriter writer = new XMLWriter(outputStream, createFormat());
    writer.write(document);
    // Flushes so buffered output reaches the stream; closing the stream is left to the caller.
    writer.flush();
  }

  public static void save(final Document document, final Writer writer) throws IOException {
    final XMLWriter xmlWriter = new XMLWriter(writer, createFormat());
    xmlWriter.write(document);
    xmlWriter.flush();
  }

  public static void save(final Document document, final File file) throws IOException {
    final OutputStream outputStream = new FileOutputStream(file);
    try {
      save(document, outputStream);
    }
    finally {
      IOUtilities.close(outputStream);
    }
  }

  public static String asString(final Document document) {
    final StringWriter writer = new StringWriter();
    try {
      save(document, writer);
    }
    catch (IOException e) {
      // Writing into a StringWriter has no real I/O to fail, so an IOException here is rethrown
      // unchecked instead of being declared.
      throw new IllegalStateException(e);
    }
    return writer.toString();
  }

  private static OutputFormat createFormat() {
    final OutputFormat format = OutputFormat.createPrettyPrint();
    format.setEncoding(ENCODING);
    return format;
  }
}
