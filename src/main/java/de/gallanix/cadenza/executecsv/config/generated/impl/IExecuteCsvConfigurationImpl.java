/*
 * Implements the executeCsvConfiguration root element on top of the content implementation it
 * extends. Serialization wraps the superclass's namespace URIs, attributes and body in a start and
 * end tag with an empty namespace. Unmarshalling runs the inner state machine. State 0 waits for
 * the start tag, state 1 hands each event to the superclass's content Unmarshaller with return
 * state 2, state 2 waits for the end tag, and state 3 hands events back to the parent handler.
 * Validators are built from a grammar that is deserialized once and cached.
 */
package de.gallanix.cadenza.executecsv.config.generated.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import de.gallanix.cadenza.executecsv.config.generated.IExecuteCsvConfiguration;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.UnmarshallableObject;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.UnmarshallingContext;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.UnmarshallingEventHandler;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.ValidatableObject;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.XMLSerializable;
import de.gallanix.cadenza.executecsv.config.generated.impl.runtime.XMLSerializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class IExecuteCsvConfigurationImpl extends ExecuteCsvConfigurationTypeImpl
		implements
		IExecuteCsvConfiguration,
		RIElement,
		JAXBObject,
		UnmarshallableObject,
		XMLSerializable,
		ValidatableObject {

	public static final java.lang.Class version = (de.gallanix.cadenza.executecsv.config.generated.impl.JAXBVersion.class);
	/**
	 * Shared by all instances; set on the first createRawValidator call and reused afterwards.
	 */
	private static Grammar schemaFragment;

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return IExecuteCsvConfiguration.class;
	}

	public java.lang.String ____jaxb_ri____getNamespaceURI() {
		return "";
	}

	public java.lang.String ____jaxb_ri____getLocalName() {
		return "executeCsvConfiguration";
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new IExecuteCsvConfigurationImpl.Unmarshaller(context);
	}

	/**
	 * Calls the super versions of serializeURIs and serializeAttributes explicitly, because the
	 * overrides below are empty and would write nothing inside the start tag.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {
		context.startElement("", "executeCsvConfiguration");
		super.serializeURIs(context);
		context.endNamespaceDecls();
		super.serializeAttributes(context);
		context.endAttributes();
		super.serializeBody(context);
		context.endElement();
	}

	/**
	 * Empty, because serializeBody already writes the content's attributes and URIs inside this
	 * element's own start tag.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {

	}

	public void serializeURIs(XMLSerializer context) throws SAXException {

	}

	public Class getPrimaryInterface() {
		return (IExecuteCsvConfiguration.class);
	}

	public DocumentDeclaration createRawValidator() {
		// Only the first call deserializes; each later call wraps the cached grammar in a new
		// REDocumentDeclaration.
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * Lets a handler resume at a given state instead of 0; the public constructor runs first,
		 * then state is overwritten.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return IExecuteCsvConfigurationImpl.this;
		}

		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname,
				Attributes __atts) throws SAXException {
			int ___state = state;
			if (___state == 0) {
				// Names are compared by reference, which matches these literals only if the
				// unmarshalling context passes interned strings.
				if (("executeCsvConfiguration" == ___local) && ("" == ___uri)) {
					// Attributes pushed here are popped when the matching end tag arrives in state
					// 2.
					context.pushAttributes(__atts, false);
					state = 1;
					return;
				}
			}
			if (___state == 1) {
				if (("executeCsvTemplate" == ___local) && ("" == ___uri)) {
					// The cast makes the qualified new select ExecuteCsvConfigurationTypeImpl's
					// Unmarshaller, which this class's own Unmarshaller hides, bound to this same
					// object.
					spawnHandlerFromEnterElement(
							((ExecuteCsvConfigurationTypeImpl) IExecuteCsvConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname,
							__atts);
					return;
				} else {
					// Both branches are identical, so any child element goes to the content
					// handler. Trace for
					// <executeCsvConfiguration><executeCsvTemplate/></executeCsvConfiguration>:
					// the root start tag moves state 0 to 1, the template start tag spawns the
					// handler with return state 2, and the root end tag in state 2 pops the
					// attributes and sets state 3.
					spawnHandlerFromEnterElement(
							((ExecuteCsvConfigurationTypeImpl) IExecuteCsvConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname,
							__atts);
					return;
				}
			}
			// Once the end tag has passed, events belong to the enclosing handler.
			if (___state == 3) {
				revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
				return;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws SAXException {
			int ___state = state;
			if (___state == 1) {
				// An end tag in state 1, as for an empty root, is also routed through the content
				// handler rather than closing here.
				spawnHandlerFromLeaveElement(
						((ExecuteCsvConfigurationTypeImpl) IExecuteCsvConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
				return;
			}
			if (___state == 2) {
				if (("executeCsvConfiguration" == ___local) && ("" == ___uri)) {
					context.popAttributes();
					state = 3;
					return;
				}
			}
			if (___state == 3) {
				revertToParentFromLeaveElement(___uri, ___local, ___qname);
				return;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws SAXException {
			int ___state = state;
			// Attribute events in state 1 are passed to the content handler with return state 2,
			// in the same way.
			if (___state == 1) {
				spawnHandlerFromEnterAttribute(
						((ExecuteCsvConfigurationTypeImpl) IExecuteCsvConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
				return;
			}
			if (___state == 3) {
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws SAXException {
			int ___state = state;
			if (___state == 1) {
				spawnHandlerFromLeaveAttribute(
						((ExecuteCsvConfigurationTypeImpl) IExecuteCsvConfigurationImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
				return;
			}
			if (___state == 3) {
				revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
				return;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Unlike the other events, text in states 0 and 2 has no super fallback and is dropped.
		 */
		public void handleText(java.lang.String value) throws SAXException {
			try {
				int ___state = state;
				if (___state == 1) {
					spawnHandlerFromText(
							((ExecuteCsvConfigurationTypeImpl) IExecuteCsvConfigurationImpl.this).new Unmarshaller(context), 2, value);
					return;
				}
				if (___state == 3) {
					revertToParentFromText(value);
					return;
				}
			} catch (java.lang.RuntimeException e) {
				// A RuntimeException from spawning or reverting is passed, together with the text,
				// to handleUnexpectedTextException.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
