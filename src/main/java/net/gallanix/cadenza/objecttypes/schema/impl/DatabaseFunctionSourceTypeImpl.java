/*
 * Holds a database function name and a source attribute list, and converts both to and from XML in
 * the object-type schema namespace. serializeBody writes a sourceDbAttributeList element followed
 * by a function element. The inner Unmarshaller reads that same sequence as a SAX-driven state
 * machine and stores the results into the two fields of the enclosing instance. The attribute list
 * is parsed by a spawned child handler, while the function text is assigned directly.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import net.gallanix.cadenza.objecttypes.schema.DatabaseFunctionSourceType;
import net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeListType;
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

public class DatabaseFunctionSourceTypeImpl implements DatabaseFunctionSourceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Null means unset; isSetFunction and unsetFunction depend on that.
	 */
	protected String _Function;
	protected SourceDatabaseAttributeListType _SourceDbAttributeList;
	public final static Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);

	/**
	 * Shared by all instances; built on the first createRawValidator call and reused afterwards.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	private final static Class PRIMARY_INTERFACE_CLASS()
	{
		return (net.gallanix.cadenza.objecttypes.schema.DatabaseFunctionSourceType.class);
	}

	public String getFunction() {
		return _Function;
	}

	public void setFunction(String value) {
		_Function = value;
	}

	public boolean isSetFunction() {
		return (_Function!= null);
	}

	public void unsetFunction() {
		_Function = null;
	}

	public net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeListType getSourceDbAttributeList() {
		return _SourceDbAttributeList;
	}

	public void setSourceDbAttributeList(net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeListType value) {
		_SourceDbAttributeList = value;
	}

	public boolean isSetSourceDbAttributeList() {
		return (_SourceDbAttributeList!= null);
	}

	public void unsetSourceDbAttributeList() {
		_SourceDbAttributeList = null;
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new net.gallanix.cadenza.objecttypes.schema.impl.DatabaseFunctionSourceTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		// Each element follows the serializer's phases: start, namespace declarations,
		// endNamespaceDecls, attributes, endAttributes, body, endElement. The child's URIs,
		// attributes and body must each go out in their own phase, so the three childAs calls
		// cannot be reordered.
		context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "sourceDbAttributeList");
		context.childAsURIs(((JAXBObject) _SourceDbAttributeList), "SourceDbAttributeList");
		context.endNamespaceDecls();
		context.childAsAttributes(((JAXBObject) _SourceDbAttributeList), "SourceDbAttributeList");
		context.endAttributes();
		context.childAsBody(((JAXBObject) _SourceDbAttributeList), "SourceDbAttributeList");
		context.endElement();
		context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "function");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			// A conversion failure is routed to Util.handlePrintConversionException instead of
			// propagating directly, and the function element is still closed afterwards.
			context.text(_Function, "Function");
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
	}

	/**
	 * This type contributes no attributes or namespace URIs of its own; everything is written as
	 * child elements by serializeBody.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
	}

	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
	}

	public Class getPrimaryInterface() {
		return (net.gallanix.cadenza.objecttypes.schema.DatabaseFunctionSourceType.class);
	}

	public DocumentDeclaration createRawValidator() {
		// Lazily deserialized once, then every call wraps the same grammar in a new
		// REDocumentDeclaration.
		if(schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
				  ""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * States: 0 expects sourceDbAttributeList start, 1 expects a sourceDbAttribute to hand to a
	 * child handler, 2 expects sourceDbAttributeList end, 3 expects function start, 4 expects its
	 * text, 5 expects function end, 6 means done.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------");
		}

		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			// Lets a caller resume parsing at a chosen state instead of state 0.
			state = startState;
		}

		public Object owner() {
			return (net.gallanix.cadenza.objecttypes.schema.impl.DatabaseFunctionSourceTypeImpl.this);
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			outer: while (true) {
				switch (state) {
					case  3 :
						stateSwitch001: {
							// Names are compared with ==, so a match depends on the context
							// supplying the same String instances as these literals.
							if (("function" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
								context.pushAttributes(__atts, true);
								state = 4;
								return ;
							}
							// An unexpected element in this state leaves the loop and is passed to
							// the base class handler below.
							break outer;
						}
					case  0 :
						stateSwitch004: {
							if (("sourceDbAttributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
								context.pushAttributes(__atts, false);
								state = 1;
								return ;
							}
							break outer;
						}
					case  6 :
						// Once both parts are read, any further element belongs to the parent, so
						// control is handed back to it.
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
					case  1 :
						stateSwitch002: {
							if (("sourceDbAttribute" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
								// The child handler consumes the sourceDbAttribute elements; when
								// it returns control, this handler resumes in state 2, where the
								// closing sourceDbAttributeList tag is expected.
								_SourceDbAttributeList = ((SourceDatabaseAttributeListTypeImpl) spawnChildFromEnterElement((net.gallanix.cadenza.objecttypes.schema.impl.SourceDatabaseAttributeListTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
								return ;
							}
							break outer;
						}
				}
				break;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			outer: while (true) {
				switch (state) {
					case  6 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
					case  5 :
						stateSwitch004: {
							if (("function" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
								context.popAttributes();
								// For example, the sequence sourceDbAttributeList start,
								// attributes, end, function start, text, end walks states 0, 1, 2,
								// 3, 4, 5 and reaches 6 here.
								state = 6;
								return ;
							}
							break outer;
						}
					case  2 :
						stateSwitch002: {
							if (("sourceDbAttributeList" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
								context.popAttributes();
								state = 3;
								return ;
							}
							break outer;
						}
				}
				break;
			}
			// End tags that do not match the current state are passed to the base class handler.
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
		state_loop:
			while (true) {
				switch (state) {
					case  6 :
						// Attributes arriving after state 6 belong to the parent; in all other
						// states the base class handles them.
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return ;
					default:
						break state_loop;
				}
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
		state_loop:
			while (true) {
				switch (state) {
					case  6 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
					default:
						break state_loop;
				}
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(String value)
			throws SAXException
		{
			try {
				switch (state) {
					case  4 :
						// The state advances before storing, so a second text chunk arriving in
						// state 5 hits the default branch and is ignored.
						state = 5;
						eatText1(value);
						return ;
					case  6 :
						revertToParentFromText(value);
						return ;
					default:
						return ;
				}
			}
			catch (RuntimeException e) {
				// Runtime exceptions from text handling are reported through
				// handleUnexpectedTextException instead of escaping this method.
				handleUnexpectedTextException(value, e);
			}
		}

		private void eatText1(final String value)
			throws SAXException
		{
			try {
				// A plain assignment; the catch only forwards an exception to
				// handleParseConversionException.
				_Function = value;
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
