/*
 * Binds the root visualizerConfiguration element, with an empty namespace, on top of the content
 * implementation it extends. Writing wraps the inherited namespace declarations, attributes and
 * body in that element's start and end tags. Reading runs an inner state machine that takes the
 * start tag and hands a baseConfiguration child to the inherited unmarshaller. It then takes the
 * end tag and afterwards returns control to the parent handler. Validation wraps a schema grammar
 * that is cached once per class.
 */
package de.gallanix.cadenza.diag.config.generated.optional.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.diag.config.generated.optional.IVisualizerConfiguration;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IVisualizerConfigurationImpl
    extends VisualizerConfigurationTypeImpl
    implements IVisualizerConfiguration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

  public final static Class version = JAXBVersion.class;
  /**
   * Shared across all instances; it is built on the first createRawValidator call and reused after
   * that.
   */
  private static Grammar schemaFragment;

  private final static Class PRIMARY_INTERFACE_CLASS() {
    return IVisualizerConfiguration.class;
  }

  public String ____jaxb_ri____getNamespaceURI() {
    return "";
  }

  public String ____jaxb_ri____getLocalName() {
    return "visualizerConfiguration";
  }

  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new IVisualizerConfigurationImpl.Unmarshaller(context);
  }

  /**
   * The superclass versions of serializeURIs and serializeAttributes are called explicitly because
   * this class overrides both with empty bodies; the order start tag, namespaces, attributes,
   * body, end tag is the order the serializer expects.
   */
  public void serializeBody(XMLSerializer context)
      throws SAXException {
    context.startElement("", "visualizerConfiguration");
    super.serializeURIs(context);
    context.endNamespaceDecls();
    super.serializeAttributes(context);
    context.endAttributes();
    super.serializeBody(context);
    context.endElement();
  }

  /**
   * Left empty so a caller serializing this object's attributes from outside adds nothing; the
   * element's own attributes are written inside serializeBody through the superclass.
   */
  public void serializeAttributes(XMLSerializer context)
      throws SAXException {

  }

  /**
   * Empty for the same reason; namespace declarations are written inside serializeBody.
   */
  public void serializeURIs(XMLSerializer context)
      throws SAXException {

  }

  public Class getPrimaryInterface() {
    return IVisualizerConfiguration.class;
  }

  /**
   * Each call returns a new declaration, but the grammar beneath it is deserialized only once and
   * then held in schemaFragment.
   */
  public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = SchemaDeserializer.deserialize((""));
    }
    return new REDocumentDeclaration(schemaFragment);
  }

  /**
   * The state field tracks progress through the element: 0 expects the start tag, 1 is inside it
   * awaiting baseConfiguration, 2 follows that child, and 3 follows the end tag.
   */
  public class Unmarshaller
      extends AbstractUnmarshallingEventHandlerImpl {

    public Unmarshaller(UnmarshallingContext context) {
      super(context, "----");
    }

    /**
     * Lets a caller resume partway through; for example, a startState of 3 sends every later event
     * straight back to the parent.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      state = startState;
    }

    /**
     * Returns the enclosing element object that this handler fills.
     */
    public Object owner() {
      return (IVisualizerConfigurationImpl.this);
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException {
      while (true) {
        switch (state) {
          case  1 :
            // The child is read by the superclass's own Unmarshaller bound to this same object, so
            // its values land here; 2 is the state passed along for resuming after that child.
            if (("baseConfiguration" == ___local)&&("" == ___uri)) {
              spawnHandlerFromEnterElement((((VisualizerConfigurationTypeImpl) IVisualizerConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
              return ;
            }
            break;
          case  0 :
            if (("visualizerConfiguration" == ___local)&&("" == ___uri)) {
              // Attributes pushed here are popped on the matching end tag in state 2, which keeps
              // the context's attribute stack balanced.
              context.pushAttributes(__atts, false);
              state = 1;
              return ;
            }
            break;
          case  3 :
            // After the end tag, any further event belongs to the enclosing element, so it is
            // handed back to the parent handler.
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return ;
        }
        break;
      }
      // An event not matched for the current state, such as a baseConfiguration start in state 0,
      // falls through to the base class handler.
      super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException {
      while (true) {
        switch (state) {
          case  3 :
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return ;
          case  2 :
            // The end tag is accepted only in state 2, that is, after the baseConfiguration child
            // has been read.
            if (("visualizerConfiguration" == ___local)&&("" == ___uri)) {
              context.popAttributes();
              state = 3;
              return ;
            }
            break;
        }
        break;
      }
      super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException {
      while (true) {
        switch (state) {
          case  3 :
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return ;
        }
        break;
      }
      super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException {
      while (true) {
        switch (state) {
          case  3 :
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return ;
        }
        break;
      }
      super.leaveAttribute(___uri, ___local, ___qname);
    }

    /**
     * Text in states 0 to 2 is dropped by the plain return, and only state 3 passes it to the
     * parent; a RuntimeException raised there goes to handleUnexpectedTextException instead of
     * propagating as is.
     */
    public void handleText(String value)
        throws SAXException {
      try {
        while (true) {
          switch (state) {
            case  3 :
              revertToParentFromText(value);
              return ;
          }
          return ;
        }
      } catch (RuntimeException e) {
        handleUnexpectedTextException(value, e);
      }
    }

  }

}
