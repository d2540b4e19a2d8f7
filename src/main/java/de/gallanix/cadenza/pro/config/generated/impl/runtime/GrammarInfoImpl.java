/*
 * Answers the runtime's questions about one package from two maps filled by the ObjectFactory. A
 * root element QName leads to its interface, which leads to an implementation class, which yields
 * the state machine that starts unmarshalling. Implementations may be stored as Class objects or
 * as class names resolved on demand. The serialized grammar is read from a resource beside the
 * factory.
 */
package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import com.sun.msv.grammar.Grammar;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

/**
 * What the ObjectFactory knows of its package: root elements and the implementation class of each
 * content interface. The maps are read at each call, as the factory fills them after construction.
 */
public class GrammarInfoImpl implements GrammarInfo {

  /**
   * Maps QName to the content interface bound to that root element.
   */
  private final Map rootTagMap;
  /**
   * Maps content interface to its implementation, given either as a Class or as a fully qualified
   * class name.
   */
  private final Map defaultImplementations;
  /**
   * Supplies both the class loader for name lookups and the base location of bgm.ser.
   */
  private final Class objectFactoryClass;

  public GrammarInfoImpl(Map rootTagMap, Map defaultImplementations, Class objectFactoryClass) {
    this.rootTagMap = rootTagMap;
    this.defaultImplementations = defaultImplementations;
    this.objectFactoryClass = objectFactoryClass;
  }

  public UnmarshallingEventHandler createUnmarshaller(String nsUri, String localName, UnmarshallingContext context) {
    // An unknown root gives a null interface, which getDefaultImplementation maps to null, so the
    // caller gets null to report.
    Class type = getDefaultImplementation(getRootElement(nsUri, localName));
    if (type == null) {
      return null;
    }
    try {
      return ((UnmarshallableObject) type.getDeclaredConstructor().newInstance()).createUnmarshaller(context);
    } catch (ReflectiveOperationException e) {
      // Reflective failure here means the generated classes do not match the map, so it is raised
      // unchecked.
      throw new IllegalStateException("Cannot create " + type.getName(), e);
    }
  }

  public Class getRootElement(String nsUri, String localName) {
    return (Class) rootTagMap.get(new QName(nsUri, localName));
  }

  /**
   * Returns flattened pairs in map iteration order, for example {uri1, local1, uri2, local2}.
   */
  public String[] getProbePoints() {
    List<String> points = new ArrayList<String>();
    for (Object key : rootTagMap.keySet()) {
      points.add(((QName) key).getNamespaceURI());
      points.add(((QName) key).getLocalPart());
    }
    return points.toArray(new String[points.size()]);
  }

  public boolean recognize(String namespaceUri, String localName) {
    return getRootElement(namespaceUri, localName) != null;
  }

  public Class getDefaultImplementation(Class javaContentInterface) {
    // A null interface and an unmapped interface both yield null.
    Object type = javaContentInterface == null ? null : defaultImplementations.get(javaContentInterface);
    if (type == null || type instanceof Class) {
      return (Class) type;
    }
    try {
      // Name entries are resolved on every call, not cached, through the factory's class loader,
      // so they come from the same loader as the generated package.
      return Class.forName((String) type, true, objectFactoryClass.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("Missing implementation " + type, e);
    }
  }

  /** The serialized grammar bgm.ser beside the ObjectFactory; validation here does not need it. */
  public Grammar getGrammar() throws JAXBException {
    // The name is resolved relative to the factory's package.
    InputStream in = objectFactoryClass.getResourceAsStream("bgm.ser");
    if (in == null) {
      throw new JAXBException("No grammar bgm.ser for " + objectFactoryClass.getName());
    }
    // try-with-resources closes the stream on both success and failure.
    try (ObjectInputStream objects = new ObjectInputStream(in)) {
      return (Grammar) objects.readObject();
    } catch (IOException | ClassNotFoundException e) {
      throw new JAXBException(e);
    }
  }

  public XMLSerializable castToXMLSerializable(Object content) {
    // Returns null instead of throwing, so callers can test the result.
    return content instanceof XMLSerializable ? (XMLSerializable) content : null;
  }

  public ValidatableObject castToValidatableObject(Object content) {
    return content instanceof ValidatableObject ? (ValidatableObject) content : null;
  }
}
