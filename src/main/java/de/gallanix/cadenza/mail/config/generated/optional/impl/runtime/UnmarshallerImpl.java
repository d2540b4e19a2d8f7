/*
 * Unmarshals documents by feeding SAX events into a fresh UnmarshallingContext behind an
 * InterningUnmarshallerHandler. The context is built per call, so no parse state carries from one
 * document to the next. The base class's stream, file and InputSource overloads end in the
 * protected reader method. DOM nodes are replayed through an identity transform into a SAXResult.
 * The result is the root object the context recorded.
 */
package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

import java.io.IOException;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.helpers.AbstractUnmarshallerImpl;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class UnmarshallerImpl extends AbstractUnmarshallerImpl {

  private final GrammarInfo grammarInfo;

  public UnmarshallerImpl(GrammarInfo grammarInfo) {
    this.grammarInfo = grammarInfo;
  }

  private UnmarshallingContext createContext() throws JAXBException {
    // The event handler and the validating flag are read here, so a setter called later affects
    // only the next unmarshal call.
    return new UnmarshallingContext(grammarInfo, getEventHandler(), isValidating());
  }

  @Override
  protected Object unmarshal(XMLReader reader, InputSource source) throws JAXBException {
    UnmarshallingContext context = createContext();
    reader.setContentHandler(new InterningUnmarshallerHandler(context));
    try {
      reader.parse(source);
    } catch (IOException e) {
      // An IOException cannot carry a JAXBException, so it is wrapped directly.
      throw new UnmarshalException(e);
    } catch (SAXException e) {
      // The context throws SAXException wrapping an UnmarshalException when an event must stop the
      // parse; unwrap returns that exception as it is.
      throw Util.unwrap(e, new UnmarshalException(e));
    }
    return context.getResult();
  }

  public Object unmarshal(Node node) throws JAXBException {
    UnmarshallingContext context = createContext();
    try {
      TransformerFactory.newInstance().newTransformer()
          .transform(new DOMSource(node), new SAXResult(new InterningUnmarshallerHandler(context)));
    } catch (TransformerException e) {
      throw Util.unwrap(e, new UnmarshalException(e));
    }
    return context.getResult();
  }

  public UnmarshallerHandler getUnmarshallerHandler() {
    try {
      return new InterningUnmarshallerHandler(createContext());
    } catch (JAXBException e) {
      // getUnmarshallerHandler cannot declare JAXBException, so a failure while creating the
      // context surfaces unchecked.
      throw new IllegalStateException(e);
    }
  }
}
