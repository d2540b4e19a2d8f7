/*
 * Binds an element type that carries two string attributes, attribute and parameter, to a Java
 * object. The accessors keep the values in two fields, where null means unset. serializeAttributes
 * writes both values back out in that order, and createRawValidator builds a validator from a
 * grammar loaded on first use. The inner Unmarshaller is a state machine driven by SAX-style
 * callbacks: it fills the fields as attribute events arrive or as it finds the attributes in the
 * context, then hands control back to its parent handler once both are consumed.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.Util;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SourceResultAttributeTypeImpl
	implements SourceResultAttributeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

	/**
	 * Holds the value of the attribute named attribute; null marks it as unset, which
	 * isSetAttribute tests.
	 */
	protected String _Attribute;
	protected String _Parameter;
	public final static Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);
	/**
	 * One grammar is shared by all instances; it is loaded on the first createRawValidator call
	 * and reused after that.
	 */
	private static Grammar schemaFragment;
	private final static Class PRIMARY_INTERFACE_CLASS() {
		return SourceResultAttributeType.class;
	}

	public String getAttribute() {
		return _Attribute;
	}

	public void setAttribute(String value) {
		_Attribute = value;
	}

	public boolean isSetAttribute() {
		return (_Attribute!= null);
	}

	public void unsetAttribute() {
		_Attribute = null;
	}

	public String getParameter() {
		return _Parameter;
	}

	public void setParameter(String value) {
		_Parameter = value;
	}

	public boolean isSetParameter() {
		return (_Parameter!= null);
	}

	public void unsetParameter() {
		_Parameter = null;
	}

	/**
	 * Each call returns a new handler bound to this instance, so the parsed values land in this
	 * object's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new SourceResultAttributeTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
	}

	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		// Attributes are written in the fixed order attribute then parameter, each as a start,
		// text and end triple; a conversion failure is passed to Util instead of being thrown
		// here, so endAttribute still runs.
		context.startAttribute("", "attribute");
		try {
			context.text(((String) _Attribute), "Attribute");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endAttribute();
		context.startAttribute("", "parameter");
		try {
			context.text(((String) _Parameter), "Parameter");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endAttribute();
	}

	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
	}

	public Class getPrimaryInterface() {
		return SourceResultAttributeType.class;
	}

	/**
	 * The null check makes the deserialization happen only once; later calls wrap the cached
	 * grammar in a fresh declaration.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * States: 0 awaits attribute, 1 is inside it awaiting text, 2 has its text and awaits its end,
	 * 3 to 5 repeat this for parameter, and 6 means both are read, so further events go back to
	 * the parent.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------");
		}

		/**
		 * Lets a caller resume parsing from a given state instead of state 0.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return (net.gallanix.cadenza.objecttypes.schema.impl.SourceResultAttributeTypeImpl.this);
		}

		/**
		 * Attributes may already sit in the context instead of arriving as enter and leave
		 * attribute events; each pass of the loop pulls one from there and moves to the next
		 * state.
		 */
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			int attIdx;
			while (true) {
				switch (state) {
					case  0 :
						attIdx = context.getAttribute("", "attribute");
						if (attIdx >= 0) {
							final String v = context.eatAttribute(attIdx);
							state = 3;
							eatText1(v);
							// Continue re-enters the switch, so an element with both attributes
							// passes from 0 to 3 to 6 in one call and is then handed to the
							// parent.
							continue;
						}
						break;
					case  3 :
						attIdx = context.getAttribute("", "parameter");
						if (attIdx >= 0) {
							final String v = context.eatAttribute(attIdx);
							state = 6;
							eatText2(v);
							continue;
						}
						break;
					case  6 :
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
				}
				break;
			}
			// Reached when an expected attribute is absent in state 0 or 3, or in states 1, 2, 4
			// or 5; the base class decides what happens then.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		/**
		 * Any conversion error is routed through the shared parse-conversion handler instead of
		 * escaping this method.
		 */
		private void eatText1(final String value)
			throws SAXException
		{
			try {
				_Attribute = ((String) value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText2(final String value)
			throws SAXException
		{
			try {
				_Parameter = ((String) value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Uses the same lookup as enterElement: with attribute="a" parameter="b", leaving in state
		 * 0 stores "a" and reaches 3, then stores "b", reaches 6 and reverts to the parent.
		 */
		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			while (true) {
				switch (state) {
					case  0 :
						attIdx = context.getAttribute("", "attribute");
						if (attIdx >= 0) {
							final String v = context.eatAttribute(attIdx);
							state = 3;
							eatText1(v);
							continue;
						}
						break;
					case  3 :
						attIdx = context.getAttribute("", "parameter");
						if (attIdx >= 0) {
							final String v = context.eatAttribute(attIdx);
							state = 6;
							eatText2(v);
							continue;
						}
						break;
					case  6 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
				}
				break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		/**
		 * An attribute event opens an attribute only when its name is the one expected (0 to 1, 3
		 * to 4); in state 6 the event goes to the parent.
		 */
		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
				case  6 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				case  0 :
					if (("attribute" == ___local)&&("" == ___uri)) {
						state = 1;
						return ;
					}
					break;
				case  3 :
					if (("parameter" == ___local)&&("" == ___uri)) {
						state = 4;
						return ;
					}
					break;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Closing an attribute advances 2 to 3 and 5 to 6; in states 0 and 3 the method also tries
		 * to pull the pending attribute from the context.
		 */
		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			while (true) {
				switch (state) {
					case  3 :
						attIdx = context.getAttribute("", "parameter");
						if (attIdx >= 0) {
							final String v = context.eatAttribute(attIdx);
							state = 6;
							eatText2(v);
							continue;
						}
						break;
					case  6 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
					case  2 :
						if (("attribute" == ___local)&&("" == ___uri)) {
							state = 3;
							return ;
						}
						break;
					case  0 :
						attIdx = context.getAttribute("", "attribute");
						if (attIdx >= 0) {
							final String v = context.eatAttribute(attIdx);
							state = 3;
							eatText1(v);
							continue;
						}
						break;
					case  5 :
						if (("parameter" == ___local)&&("" == ___uri)) {
							state = 6;
							return ;
						}
						break;
				}
				break;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Text in state 1 or 4 is the value of the attribute that is open; it is stored, and the
		 * state moves to 2 or 5 to await that attribute's end.
		 */
		public void handleText(final String value)
			throws SAXException
		{
			try {
				int attIdx;
				while (true) {
					switch (state) {
						case  1 :
							state = 2;
							eatText1(value);
							return ;
						case  0 :
							attIdx = context.getAttribute("", "attribute");
							if (attIdx >= 0) {
								final String v = context.eatAttribute(attIdx);
								state = 3;
								eatText1(v);
								continue;
							}
							// Unlike the element callbacks, text that arrives with no pending
							// attribute returns here without calling the base class.
							return ;
						case  3 :
							attIdx = context.getAttribute("", "parameter");
							if (attIdx >= 0) {
								final String v = context.eatAttribute(attIdx);
								state = 6;
								eatText2(v);
								continue;
							}
							return ;
						case  6 :
							revertToParentFromText(value);
							return ;
						case  4 :
							state = 5;
							eatText2(value);
							return ;
					}
					break;
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
