/*
 * Package-level JAXBContext that hands out marshallers, unmarshallers and validators and maps
 * content interfaces to implementation classes, all through the one GrammarInfo given at
 * construction. Properties are kept in a plain map on the context.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;

/**
 * Context of one generated package; the package's ObjectFactory extends it. jaxb.properties names
 * this class, so JAXBContext.newInstance(package) comes to createContext.
 */
public class DefaultJAXBContextImpl extends JAXBContext {

  private final GrammarInfo grammarInfo;
  private final Map<String, Object> properties = new HashMap<String, Object>();

  public DefaultJAXBContextImpl(GrammarInfo grammarInfo) {
    this.grammarInfo = grammarInfo;
  }

  public static JAXBContext createContext(String contextPath, ClassLoader classLoader) throws JAXBException {
    // Example: "a.b" loads a.b.ObjectFactory, while a colon-separated list such as "a.b:c.d" is
    // rejected.
    if (contextPath.indexOf(':') >= 0) {
      throw new JAXBException("One package per context expected: " + contextPath);
    }
    try {
      // Initializes the class through the given loader and instantiates it with its no-argument
      // constructor.
      return (JAXBContext) Class.forName(contextPath + ".ObjectFactory", true, classLoader)
          .getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new JAXBException("No ObjectFactory in " + contextPath, e);
    }
  }

  public GrammarInfo getGrammarInfo() {
    return grammarInfo;
  }

  @Override
  public Unmarshaller createUnmarshaller() {
    // Each call returns a fresh instance that shares this context's grammar info.
    return new UnmarshallerImpl(grammarInfo);
  }

  @Override
  public Marshaller createMarshaller() {
    return new MarshallerImpl();
  }

  @Override
  public Validator createValidator() {
    return new ValidatorImpl(grammarInfo);
  }

  public Object newInstance(Class javaContentInterface) throws JAXBException {
    Class type = grammarInfo.getDefaultImplementation(javaContentInterface);
    // A null from the grammar info means the class is not one of this package's content
    // interfaces.
    if (type == null) {
      throw new JAXBException(javaContentInterface + " is not a content interface of this package");
    }
    try {
      return type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new JAXBException(e);
    }
  }

  public Object getProperty(String name) throws PropertyException {
    // Distinguishes a name never set, which throws, from one set to null, which returns null.
    if (!properties.containsKey(name)) {
      throw new PropertyException(name);
    }
    return properties.get(name);
  }

  public void setProperty(String name, Object value) throws PropertyException {
    // Any name is accepted, and a later value replaces an earlier one.
    properties.put(name, value);
  }
}
