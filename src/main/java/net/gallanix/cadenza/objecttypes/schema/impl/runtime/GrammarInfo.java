/*
 * Describes what the runtime needs about one generated package: its root elements, the
 * implementation class of each content interface, its grammar, and casts to the serializing and
 * validating views.
 */
package net.gallanix.cadenza.objecttypes.schema.impl.runtime;

import com.sun.msv.grammar.Grammar;

import javax.xml.bind.JAXBException;

public interface GrammarInfo {
  public UnmarshallingEventHandler createUnmarshaller(
      final String nsUri, final String localName, final UnmarshallingContext context);


  public Class getRootElement(final String nsUri, final String localName);


  /**
   * GrammarInfoImpl returns a flat array of namespace and local name pairs.
   */
  public String[] getProbePoints();


  public boolean recognize(final String namespaceUri, final String localName);


  public Class getDefaultImplementation(final Class javaContentInterface);


  public Grammar getGrammar() throws JAXBException;


  public XMLSerializable castToXMLSerializable(final Object content);


  public ValidatableObject castToValidatableObject(final Object content);
}
