/*
 * Serves as the JAXB context and factory for the visualizer configuration binding. A static block
 * fills two maps before any instance exists. One ties each content interface to the name of its
 * implementation class. The other ties the unqualified root tag visualizerConfiguration to its
 * element interface. Both maps back one shared GrammarInfo, which every constructed factory hands
 * to the runtime context base class, while the create methods build implementation objects
 * directly.
 */
package de.gallanix.cadenza.diag.config.generated.optional;

import de.gallanix.cadenza.diag.config.generated.optional.impl.IVisualizerConfigurationImpl;
import de.gallanix.cadenza.diag.config.generated.optional.impl.JAXBVersion;
import de.gallanix.cadenza.diag.config.generated.optional.impl.VisualizerConfigurationTypeImpl;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.diag.config.generated.optional.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory
  extends DefaultJAXBContextImpl {
  /**
   * This map is filled in the static block below, which runs after grammarInfo has been built from
   * it, so the entries go into the same map object that was already passed in.
   */
  private static HashMap defaultImplementations = new HashMap(16, (float) 0.75);
  /**
   * Maps root tag names to element interfaces; its single entry uses an empty namespace URI.
   */
  private static HashMap rootTagMap = new HashMap();
  public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
  public final static Class version = JAXBVersion.class;

  static {

    defaultImplementations.put(VisualizerConfigurationType.class, "de.gallanix.cadenza.diag.config.generated.optional.impl.VisualizerConfigurationTypeImpl");
    defaultImplementations.put(IVisualizerConfiguration.class, "de.gallanix.cadenza.diag.config.generated.optional.impl.IVisualizerConfigurationImpl");
    rootTagMap.put(new QName("", "visualizerConfiguration"), IVisualizerConfiguration.class);

  }

  /**
   * Every instance passes the same static grammarInfo, so all factories describe identical
   * bindings.
   */
  public ObjectFactory() {
    super(grammarInfo);
  }

  /**
   * Overridden only to call the base class, so the result and any exception come from there; the
   * property accessors below do the same.
   */
  public Object newInstance(Class javaContentInterface)
    throws JAXBException {
    return super.newInstance(javaContentInterface);
  }

  public Object getProperty(String name)
    throws PropertyException {
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value)
    throws PropertyException {
    super.setProperty(name, value);
  }

  /**
   * Builds the implementation class directly rather than looking its name up in
   * defaultImplementations, and returns a new object on each call.
   */
  public VisualizerConfigurationType createVisualizerConfigurationType()
    throws JAXBException {
    return new VisualizerConfigurationTypeImpl();
  }

  public IVisualizerConfiguration createIVisualizerConfiguration()
    throws JAXBException {
    return new IVisualizerConfigurationImpl();
  }

}
