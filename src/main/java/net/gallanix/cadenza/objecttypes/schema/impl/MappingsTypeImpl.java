/*
 * Holds a list of data source mappings and converts it to and from XML, as elements named
 * dataSourceMapping in the cadenza objecttypes schema namespace. The list is created lazily by
 * _getDataSourceMapping. Both the public getter and the inner Unmarshaller go through it, so
 * parsed children land in the same live list that callers read. The Unmarshaller is a state
 * machine driven by events from an UnmarshallingContext, and it adds one DataSourceMappingTypeImpl
 * per element. serializeBody writes the list back out in order, and validation uses a grammar
 * cached in a static field.
 */
package net.gallanix.cadenza.objecttypes.schema.impl;

public class MappingsTypeImpl implements net.gallanix.cadenza.objecttypes.schema.MappingsType, com.sun.xml.bind.JAXBObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallableObject, net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializable, net.gallanix.cadenza.objecttypes.schema.impl.runtime.ValidatableObject {


  /**
   * Null until first reached through _getDataSourceMapping; while null, isSetDataSourceMapping
   * reports false and serializeBody writes nothing.
   */
  protected com.sun.xml.bind.util.ListImpl _DataSourceMapping;

  private static final Class PRIMARY_INTERFACE_CLASS() {return net.gallanix.cadenza.objecttypes.schema.MappingsType.class; }

  public static final java.lang.Class version = JAXBVersion.class;

  protected com.sun.xml.bind.util.ListImpl _getDataSourceMapping()
  {
    // Creating on demand means callers never get null, and the same instance is returned from then
    // on, so changes made through the returned list are changes to this object.
    if (_DataSourceMapping == null) {
      _DataSourceMapping = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
    }
    return _DataSourceMapping;
  }

  public java.util.List getDataSourceMapping() {
    return _getDataSourceMapping();
  }

  /**
   * Checks to see if the field <CODE>dataSourceMapping</CODE> contains any data.
   */
  public boolean isSetDataSourceMapping() {
    // Answers from the list's isModified flag rather than from its size.
    return ((_DataSourceMapping == null)?false:_DataSourceMapping.isModified());
  }

  /**
   * Destructively unsets the field <CODE>dataSourceMapping</CODE>.
   */
  public void unsetDataSourceMapping() {
    if (_DataSourceMapping!= null) {
      // The flag is reset after clearing so isSetDataSourceMapping returns false; the list object
      // is kept, so lists already returned by getDataSourceMapping see it empty.
      _DataSourceMapping.clear();
      _DataSourceMapping.setModified(false);
    }
  }

  /**
   * Creates a new unmarshaller.
   */
  public net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
    // Each call gives a fresh handler bound to this instance, so children it parses are added to
    // this object's list.
    return new MappingsTypeImpl.Unmarshaller(context);
  }
  /**
   * Unmarshals an object.
   */
  public class Unmarshaller
    extends net.gallanix.cadenza.objecttypes.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
  {


    public Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context) {
      super(context, "----");
    }

    /**
     * Lets a caller resume the state machine at a given state instead of the one the base
     * constructor leaves.
     */
    protected Unmarshaller(net.gallanix.cadenza.objecttypes.schema.impl.runtime.UnmarshallingContext context, int startState) {
      this(context);
      this.state = startState;
    }

    public java.lang.Object owner() {
      return net.gallanix.cadenza.objecttypes.schema.impl.MappingsTypeImpl.this;
    }
    public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
      throws org.xml.sax.SAXException
    {
      int attIdx;
      // States: 0 waits for the first dataSourceMapping, 1 is inside its start tag with attributes
      // pushed, 2 follows a finished child, and 3 follows an end tag, where another mapping may
      // start. State 0 has no path back to the parent, so at least one mapping must come first.
      switch (state) {
        case  0 :
          if (("dataSourceMapping" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
            // Attributes are pushed so state 1 can find and consume dataSource; leaveElement pops
            // them again in state 2.
            context.pushAttributes(__atts, false);
            state = 1;
            return ;
          }
          break;
        case  3 :
          if (("dataSourceMapping" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
            context.pushAttributes(__atts, false);
            state = 1;
            return ;
          }
          // Any other element after at least one mapping ends this type and is handed back to the
          // parent handler.
          revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
          return ;
        case  1 :
          // The current handler is looked up only after consumeAttribute, so the event goes to
          // whichever handler is current once the attribute is consumed, which can be the spawned
          // child.
          attIdx = context.getAttribute("", "dataSource");
          if (attIdx >= 0) {
            context.consumeAttribute(attIdx);
            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
            return ;
          }
          break;
      }
      super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
      throws org.xml.sax.SAXException
    {
      int attIdx;
      switch (state) {
        case  2 :
          // The child returns control at state 2; this end tag closes one mapping, and state 3
          // lets another begin.
          if (("dataSourceMapping" == ___local)&&("http://www.gallanix.net/cadenza/objecttypes/schema" == ___uri)) {
            context.popAttributes();
            state = 3;
            return ;
          }
          break;
        case  3 :
          // Any end tag here, including that of the enclosing element, belongs to the parent.
          revertToParentFromLeaveElement(___uri, ___local, ___qname);
          return ;
        case  1 :
          attIdx = context.getAttribute("", "dataSource");
          if (attIdx >= 0) {
            context.consumeAttribute(attIdx);
            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
            return ;
          }
          break;
      }
      super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
      throws org.xml.sax.SAXException
    {
      switch (state) {
        case  3 :
          revertToParentFromEnterAttribute(___uri, ___local, ___qname);
          return ;
        case  1 :
          if (("dataSource" == ___local)&&("" == ___uri)) {
            // The child handler is given return state 2, so this handler resumes there when the
            // child is done. The new object is appended at once, which keeps list order equal to
            // document order.
            MappingsTypeImpl.this._getDataSourceMapping().add(((net.gallanix.cadenza.objecttypes.schema.impl.DataSourceMappingTypeImpl) spawnChildFromEnterAttribute(((Class) net.gallanix.cadenza.objecttypes.schema.impl.DataSourceMappingTypeImpl.class), 2, ___uri, ___local, ___qname)));
            return ;
          }
          break;
      }
      super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
      throws org.xml.sax.SAXException
    {
      int attIdx;
      switch (state) {
        case  3 :
          revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
          return ;
        case  1 :
          attIdx = context.getAttribute("", "dataSource");
          if (attIdx >= 0) {
            context.consumeAttribute(attIdx);
            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
            return ;
          }
          break;
      }
      super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(String value)
      throws org.xml.sax.SAXException
    {
      // Text in states 0 and 2, or in state 1 with no pending dataSource attribute, is dropped
      // without error. A RuntimeException from the forwarded handling goes to
      // handleUnexpectedTextException instead of escaping.
      try {
        int attIdx;
        switch (state) {
          case  3 :
            revertToParentFromText(value);
            return ;
          case  1 :
            attIdx = context.getAttribute("", "dataSource");
            if (attIdx >= 0) {
              context.consumeAttribute(attIdx);
              context.getCurrentHandler().text(value);
              return ;
            }
            break;
        }
      } catch (java.lang.RuntimeException e) {
        handleUnexpectedTextException(value, e);
      }
    }

  }




  /**
   * Marshals the children.
   */
  public void serializeBody(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
    throws org.xml.sax.SAXException
  {
    int idx1 = 0;
    // Example: a list of two entries writes two sibling dataSourceMapping elements in list order;
    // a null list writes none.
    int len1 = ((_DataSourceMapping == null)? 0 :_DataSourceMapping.size());
    while (idx1!= len1) {
      context.startElement("http://www.gallanix.net/cadenza/objecttypes/schema", "dataSourceMapping");
      // idx_5 and idx_6 are copies, so the URI and attribute passes read the same entry and only
      // the body pass advances idx1. The passes follow XML order: namespace declarations, then
      // attributes, then content. An entry that is not a JAXBObject fails the cast with
      // ClassCastException.
      int idx_5 = idx1;
      context.childAsURIs(((com.sun.xml.bind.JAXBObject) _DataSourceMapping.get(idx_5++)), "DataSourceMapping");
      context.endNamespaceDecls();
      int idx_6 = idx1;
      context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _DataSourceMapping.get(idx_6++)), "DataSourceMapping");
      context.endAttributes();
      context.childAsBody(((com.sun.xml.bind.JAXBObject) _DataSourceMapping.get(idx1++)), "DataSourceMapping");
      context.endElement();
    }
  }

  /**
   * Marshals the attributes.
   */
  public void serializeAttributes(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
    throws org.xml.sax.SAXException
  {
    int idx2 = 0;
    int len2 = ((_DataSourceMapping == null)? 0 :_DataSourceMapping.size());
    while (idx2 != len2) {
      idx2 += 1;
    }
  }

  /**
   * Marshals the namespace URIs.
   */
  public void serializeURIs(net.gallanix.cadenza.objecttypes.schema.impl.runtime.XMLSerializer context)
    throws org.xml.sax.SAXException
  {
    int idx3 = 0;
    int len3 = ((_DataSourceMapping == null)? 0 :_DataSourceMapping.size());
    while (idx3 != len3) {
      idx3 += 1;
    }
  }



  /**
   * Returns <CODE>net.gallanix.cadenza.objecttypes.schema.MappingsType</CODE> as the default interface.
   */
  public java.lang.Class getPrimaryInterface() {
    return net.gallanix.cadenza.objecttypes.schema.MappingsType.class;
  }

  private static com.sun.msv.grammar.Grammar schemaFragment;

  /**
   * Creates a new validator.
   */
  public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
    // The grammar is deserialized once and kept in a static field shared by all instances, and
    // each call still wraps it in a new REDocumentDeclaration.
    if (schemaFragment == null) {
      schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(("") );
    }
    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
  }

}
