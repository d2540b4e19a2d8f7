/*
 * Keeps a list of attribute child objects and converts it to and from repeated "attribute"
 * elements in the cadenza object types schema namespace. Serialization walks the list and writes
 * one element per entry, letting each entry supply its own namespace declarations, attributes and
 * body. The inner Unmarshaller is a state machine driven by SAX-style events. Each "attribute"
 * element moves it to a state where a key or name attribute spawns a child AttributeTypeImpl that
 * is appended to the list. A later non-"attribute" event hands control back to the parent handler.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.cadenza.objecttypes.schema.AttributeListType;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Ein Wrapper für eine Liste von Attributen.
 * 
 */
public class AttributeListTypeImpl implements net.gallanix.cadenza.objecttypes.schema.AttributeListType, JAXBObject,
		UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Backing list, null until _getAttribute first creates it; the serialize methods treat null as
	 * an empty list.
	 */
	protected ListImpl _Attribute;

	public final static java.lang.Class version = (net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion.class);

	private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return AttributeListType.class;
	}

	/**
	 * Creates the list on first use, so getAttribute never returns null and always hands out this
	 * same live list; edits by callers show up in later serialization.
	 */
	protected ListImpl _getAttribute() {
		if (_Attribute == null) {
			_Attribute = new ListImpl(new ArrayList());
		}
		return _Attribute;
	}

	public List getAttribute() {
		return this._getAttribute();
	}

	/**
	 * False if the list was never created; otherwise the list's modified flag decides, so a list
	 * fetched by getAttribute but never changed still reports false.
	 */
	public boolean isSetAttribute() {
		return ((this._Attribute == null) ? false : (this._Attribute.isModified()));
	}

	/**
	 * Clears the entries and resets the modified flag so isSetAttribute returns false afterwards;
	 * the list object itself is kept.
	 */
	public void unsetAttribute() {
		if (this._Attribute != null) {
			this._Attribute.clear();
			this._Attribute.setModified(false);
		}
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new AttributeListTypeImpl.Unmarshaller(context);
	}

	/**
	 * Per entry the order is start element, namespace declarations, attributes, then body, with
	 * the end markers between them. idx_0 and idx_1 are throwaway copies so the same entry is read
	 * three times and only the last get advances idx. With two entries this writes two attribute
	 * elements.
	 */
	public void serializeBody(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context) throws SAXException {
		int idx = 0;
		final int len = ((this._Attribute == null) ? 0 : this._Attribute.size());
		while (idx != len) {
			context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "attribute");
			int idx_0 = idx;
			context.childAsURIs(((JAXBObject) this._Attribute.get(idx_0++)), "Attribute");
			context.endNamespaceDecls();
			int idx_1 = idx;
			context.childAsAttributes(((JAXBObject) this._Attribute.get(idx_1++)), "Attribute");
			context.endAttributes();
			context.childAsBody(((JAXBObject) this._Attribute.get(idx++)), "Attribute");
			context.endElement();
		}
	}

	/**
	 * The loop body is empty, so nothing is written here; entries write their attributes inside
	 * serializeBody.
	 */
	public void serializeAttributes(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context) throws SAXException {
		final int len = ((this._Attribute == null) ? 0 : this._Attribute.size());
		for (int i = 0; (i != len); i++) {
		}
	}

	/**
	 * Also writes nothing here; namespace output for entries happens in serializeBody.
	 */
	public void serializeURIs(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context) throws SAXException {
		final int len = ((this._Attribute == null) ? 0 : this._Attribute.size());
		for (int i = 0; (i != len); i++) {
		}
	}

	public java.lang.Class getPrimaryInterface() {
		return (net.gallanix.cadenza.objecttypes.schema.AttributeListType.class);
	}

	/**
	 * Static, so one parsed grammar is shared by all instances once createRawValidator has filled
	 * it.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * Parses the grammar only on the first call; each call then wraps the shared grammar in a new
	 * document declaration.
	 */
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * States: 0 expects the first attribute element, 1 waits for its key or name attribute, 2
	 * expects its end tag, and 3 accepts another attribute element or returns to the parent.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * Lets a caller resume parsing in a given state instead of state 0.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return AttributeListTypeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
				throws SAXException {
			int attIdx;
			switch (state) {
			case (0):
				// Names are compared by reference, so the uri and local name passed in must be
				// interned strings.
				if (("attribute" == ___local) && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
					context.pushAttributes(__atts, false);
					state = 1;
					return;
				}
				break;
			// An element start arrived while a key or name attribute is still pending: consume the
			// attribute, then re-dispatch the event to whatever handler is current after that.
			case (1):
				attIdx = context.getAttribute("", "key");
				if (attIdx >= 0) {
					context.consumeAttribute(attIdx);
					context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
					return;
				}
				attIdx = context.getAttribute("", "name");
				if (attIdx >= 0) {
					context.consumeAttribute(attIdx);
					context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
					return;
				}
				break;
			// A further attribute element repeats the cycle; anything else ends the list and is
			// passed to the parent handler.
			case (3):
				if (("attribute" == ___local) && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
					context.pushAttributes(__atts, false);
					state = 1;
					return;
				}
				revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
				return;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
			int attIdx;
			switch (state) {
			// Reached after the child returns; pops the attributes pushed when the element
			// started.
			case (2):
				if (("attribute" == ___local) && ("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
					context.popAttributes();
					state = 3;
					return;
				}
				break;
			case (3):
				revertToParentFromLeaveElement(___uri, ___local, ___qname);
				return;
			case (1):
				attIdx = context.getAttribute("", "key");
				if (attIdx >= 0) {
					context.consumeAttribute(attIdx);
					context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
					return;
				}
				attIdx = context.getAttribute("", "name");
				if (attIdx >= 0) {
					context.consumeAttribute(attIdx);
					context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
					return;
				}
				break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			switch (state) {
			case (1):
				// The child is spawned to resume this handler in state 2; either key or name
				// starts a child, and its result is appended to the list.
				if (("key" == ___local) && ("" == ___uri)) {
					AttributeListTypeImpl.this._getAttribute().add(
							((AttributeTypeImpl) spawnChildFromEnterAttribute(AttributeTypeImpl.class, 2, ___uri,
									___local, ___qname)));
					return;
				}
				if (("name" == ___local) && ("" == ___uri)) {
					AttributeListTypeImpl.this._getAttribute().add(
							((AttributeTypeImpl) spawnChildFromEnterAttribute(AttributeTypeImpl.class, 2, ___uri,
									___local, ___qname)));
					return;
				}
				break;
			case (3):
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			int attIdx;
			switch (state) {
			case (3):
				revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
				return;
			case (1):
				attIdx = context.getAttribute("", "key");
				if (attIdx >= 0) {
					context.consumeAttribute(attIdx);
					context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
					return;
				}
				attIdx = context.getAttribute("", "name");
				if (attIdx >= 0) {
					context.consumeAttribute(attIdx);
					context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
					return;
				}
				break;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Text in states other than 1 and 3, or in state 1 without a key or name attribute, is
		 * dropped; runtime failures are routed to handleUnexpectedTextException.
		 */
		public void handleText(String value) throws SAXException {
			int attIdx;
			try {
				switch (state) {
				case (3):
					revertToParentFromText(value);
					return;
				case (1):
					attIdx = context.getAttribute("", "key");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().text(value);
						return;
					}
					attIdx = context.getAttribute("", "name");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().text(value);
						return;
					}
					break;
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}
	}
}
