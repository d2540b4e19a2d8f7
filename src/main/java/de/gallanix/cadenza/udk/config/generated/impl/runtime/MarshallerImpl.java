/*
 * Marshals a generated element by driving XMLSerializer into a SAX ContentHandler. A SAXResult
 * receives the events directly, and any other Result is fed through an identity TransformerHandler
 * that applies encoding and indentation. Errors raised inside SAX callbacks are unwrapped back to
 * the JAXBException they carry.
 */
package de.gallanix.cadenza.udk.config.generated.impl.runtime;

import javax.xml.bind.Element;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.helpers.AbstractMarshallerImpl;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/** Writes an element object of the package; streams and DOM results go through an identity transform. */
public class MarshallerImpl extends AbstractMarshallerImpl {

  public void marshal(Object element, Result result) throws JAXBException {
    // Element marks element content and XMLSerializable provides the writing, so content that
    // lacks either is refused before any output.
    if (!(element instanceof Element) || !(element instanceof XMLSerializable)) {
      throw new MarshalException("Not an element of this package: " + element);
    }
    try {
      ContentHandler out;
      // A SAXResult bypasses the transformer, so the encoding and formatted-output settings do not
      // apply to it.
      if (result instanceof SAXResult) {
        out = ((SAXResult) result).getHandler();
      } else {
        TransformerHandler handler =
            ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
        Transformer transformer = handler.getTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, getEncoding());
        transformer.setOutputProperty(OutputKeys.INDENT, isFormattedOutput() ? "yes" : "no");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        // puts the root element on a line of its own after the XML declaration
        transformer.setOutputProperty("http://www.oracle.com/xml/is-standalone", "yes");
        handler.setResult(result);
        out = handler;
      }
      XMLSerializer serializer = new XMLSerializer(out, getEventHandler());
      serializer.startDocument();
      ((XMLSerializable) element).serializeBody(serializer);
      serializer.endDocument();
    } catch (SAXException | TransformerException e) {
      // A MarshalException raised by XMLSerializer.reportError travels wrapped in a SAXException;
      // unwrap returns it unchanged, so callers see its own message.
      throw Util.unwrap(e, new MarshalException(e));
    }
  }
}
