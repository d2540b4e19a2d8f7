package de.gallanix.lib.xml.dom4j;

import de.gallanix.testing.junit.BasicTestCase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Base class for tests with dom4j Elements
 */
public class Dom4jTestCase extends BasicTestCase {

  /**
   * saves the given element as root of a new document and reads it back
   */
  protected final static org.dom4j.Element saveAndLoad(org.dom4j.Element root) throws Exception {
    // Serialises the element to an in-memory buffer and parses it again, so tests can check that
    // the element survives save and load.
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // createDocument makes root the document root, so root must not already have a parent.
    DocumentUtilities.save(DocumentHelper.createDocument(root), outputStream);
    outputStream.flush();
    ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
    return DocumentUtilities.read(inputStream).getRootElement();
  }  
}
