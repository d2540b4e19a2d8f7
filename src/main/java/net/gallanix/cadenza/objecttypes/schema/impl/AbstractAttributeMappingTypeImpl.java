/*
 * Holds one string, destinationAttribute, and moves it between XML and the object.
 * serializeAttributes writes the string as an unqualified attribute. The inner Unmarshaller reads
 * it back through a small state machine driven by SAX-style callbacks, and it stores into the same
 * field the getter and setter use. createRawValidator supplies a validation grammar that is built
 * once and shared by all instances through a static field. The type carries only this attribute,
 * so its body and namespace serializers write nothing.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import net.gallanix.cadenza.objecttypes.schema.AbstractAttributeMappingType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AbstractAttributeMappingTypeImpl implements AbstractAttributeMappingType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
   /**
    * Null means unset: isSetDestinationAttribute tests exactly this, and unsetDestinationAttribute
    * restores it.
    */
   protected String _DestinationAttribute;
   public final static Class version = JAXBVersion.class;
   private static com.sun.msv.grammar.Grammar schemaFragment;

   private static final Class PRIMARY_INTERFACE_CLASS() {
      return AbstractAttributeMappingType.class;
   }

   public String getDestinationAttribute() {
      return _DestinationAttribute;
   }

   public void setDestinationAttribute(String value) {
      _DestinationAttribute = value;
   }

   public boolean isSetDestinationAttribute() {
      return(_DestinationAttribute != null);
   }

   public void unsetDestinationAttribute() {
      _DestinationAttribute = null;
   }

   public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
      return new Unmarshaller(context);
   }

   /**
    * Writes nothing, because the type's only data is the attribute that serializeAttributes
    * handles.
    */
   public void serializeBody(XMLSerializer context)
      throws SAXException {
   }

   public void serializeAttributes(XMLSerializer context)
      throws SAXException {
      // The attribute has an empty namespace, which matches the empty-URI name the Unmarshaller
      // looks for; it is written whether or not the field is set.
      context.startAttribute("", "destinationAttribute");
      try {
         context.text(_DestinationAttribute, "DestinationAttribute");
      } catch (Exception e) {
         // A failure converting the value to text goes to the shared handler instead of escaping;
         // if that handler returns, endAttribute still closes the attribute.
         net.gallanix.cadenza.objecttypes.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
   }

   public void serializeURIs(XMLSerializer context)
      throws SAXException {
   }

   public Class getPrimaryInterface() {
      return AbstractAttributeMappingType.class;
   }

   public DocumentDeclaration createRawValidator() {
      // The grammar is deserialized on the first call and kept in the static field; later calls
      // reuse it, though each call wraps it in a new declaration.
      if (schemaFragment == null) { schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(""); }
      return new REDocumentDeclaration(schemaFragment);
   }

   /**
    * States: 0 waits for the destinationAttribute value, 1 is inside that attribute awaiting its
    * text, 2 has the text and waits for the attribute to close, and 3 is finished and hands every
    * later event back to the parent handler.
    */
   public class Unmarshaller
      extends AbstractUnmarshallingEventHandlerImpl
   {

      public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
      }

      protected Unmarshaller(UnmarshallingContext context, int startState) {
            // Lets a caller resume the machine at a given state instead of 0.
            this(context);state = startState;
      }

      public Object owner() {
            return AbstractAttributeMappingTypeImpl.this;
      }

      public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException {
            // after consuming the attribute the event is dispatched again in the new state
            while (true) {
            switch (state) {
            case  0 :
                  {
                        // Looks the attribute up among those the context holds for the current
                        // element; a negative index means it is absent.
                        int idx = context.getAttribute("", "destinationAttribute");
                        if (idx >= 0) {
                           String v = context.eatAttribute(idx);
                           // Trace: with the value "out" present, the value is consumed, state
                           // becomes 3 and eatText1 stores "out". The loop then runs case 3, which
                           // hands this same enterElement to the parent.
                           state = 3;
                           eatText1(v);
                           continue;
                        }
                        // When the attribute is absent, state stays 0 and the event goes to the
                        // base handler.
                        break;
                     }
            case  3 :
                  revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                  return;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
            return;
            }
      }

      /**
       * Both reading paths, the attribute lookup and the explicit attribute events, store the text
       * through this method.
       */
      private void eatText1(String value)
            throws SAXException {
            try {
                  _DestinationAttribute = value;
            } catch (Exception e) {
                  handleParseConversionException(e);
            }
      }

      public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
            while (true) {
            switch (state) {
            case  0 :
                  {
                        // Same lookup as in enterElement, so in state 0 the value is picked up on
                        // whichever of these events arrives first.
                        int idx = context.getAttribute("", "destinationAttribute");
                        if (idx >= 0) {
                           String v = context.eatAttribute(idx);
                           state = 3;
                           eatText1(v);
                           continue;
                        }
                        break;
                     }
            case  3 :
                  revertToParentFromLeaveElement(___uri, ___local, ___qname);
                  return;
            }
            super.leaveElement(___uri, ___local, ___qname);
            return;
            }
      }

      public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            switch (state) {
            case  0 :
                  // Names are compared with ==, so a match needs the context to pass the same
                  // String instances as these literals, as interned names would be.
                  if (("destinationAttribute" == ___local)&&("" == ___uri)) {
                        // Moving to 1 makes the next handleText call be taken as this attribute's
                        // value.
                        state = 1;
                        return;
                  }
                  break;
            case  3 :
                  revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                  return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
      }

      public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            while (true) {
            switch (state) {
            case  0 :
                  {
                        int idx = context.getAttribute("", "destinationAttribute");
                        if (idx >= 0) {
                           String v = context.eatAttribute(idx);
                           state = 3;
                           eatText1(v);
                           continue;
                        }
                        break;
                     }
            case  3 :
                  revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                  return;
            case  2 :
                  // This ends the explicit attribute-event path. Closing destinationAttribute
                  // after its text moves to 3 without re-dispatching, because this close event
                  // belongs to this handler.
                  if (("destinationAttribute" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return;
                  }
                  break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
            return;
            }
      }

      public void handleText(String value)
            throws SAXException {
            // A RuntimeException from any branch goes to handleUnexpectedTextException along with
            // the text that caused it.
            try {
                  while (true) {
                  switch (state) {
                  case  0 :
                        int idx = context.getAttribute("", "destinationAttribute");
                        if (idx >= 0) {
                           String v = context.eatAttribute(idx);
                           state = 3;
                           eatText1(v);
                           continue;
                        }
                        // With no pending attribute, text in state 0 is dropped rather than
                        // forwarded.
                        return;
                  case  3 :
                        revertToParentFromText(value);
                        return;
                  case  1 :
                        // Trace: enterAttribute for the empty URI and "destinationAttribute" sets
                        // 1, the text "out" arrives here and sets 2 while storing "out", and
                        // leaveAttribute then moves to 3.
                        state = 2;
                        eatText1(value);
                        return;
                  }
                  // Text in state 2 falls through to here and is ignored.
                  return;
                  }
            } catch (RuntimeException e) {
                  handleUnexpectedTextException(value, e);
            }
      }

   }

}
