/*
 * Serves as the JAXB binding context for the visualizer configuration and as a factory for its
 * content objects. A static block builds one shared GrammarInfo from two maps. One map pairs
 * interfaces with implementation class names, and the other pairs the root tag
 * visualizerConfiguration with IVisualizerConfiguration. Each factory instance passes that grammar
 * to DefaultJAXBContextImpl, and the newInstance, getProperty and setProperty overrides simply
 * delegate to it. The create methods skip that lookup and construct the implementation classes
 * directly.
 */
package de.gallanix.cadenza.diag.config.generated;

import de.gallanix.cadenza.diag.config.generated.impl.IVisualizerConfigurationImpl;
import de.gallanix.cadenza.diag.config.generated.impl.JAXBVersion;
import de.gallanix.cadenza.diag.config.generated.impl.VisualizerConfigurationTypeImpl;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.DefaultJAXBContextImpl;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.GrammarInfo;
import de.gallanix.cadenza.diag.config.generated.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Maps each content interface to the fully qualified name of its implementation class, filled
     * in the static block.
     */
    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    /**
     * Maps a qualified root element name to the interface it unmarshals into.
     */
    private static HashMap rootTagMap = new HashMap();
    public final static GrammarInfo grammarInfo;
    public final static Class version = JAXBVersion.class;

    public ObjectFactory() {
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Returns a new, unattached base-type object, not the root element wrapper.
     */
    public VisualizerConfigurationType createVisualizerConfigurationType()
        throws JAXBException
    {
        return new VisualizerConfigurationTypeImpl();
    }

    public IVisualizerConfiguration createIVisualizerConfiguration()
        throws JAXBException
    {
        return new IVisualizerConfigurationImpl();
    }

    static {
        grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
        defaultImplementations.put(de.gallanix.cadenza.diag.config.generated.VisualizerConfigurationType.class, "de.gallanix.cadenza.diag.config.generated.impl.VisualizerConfigurationTypeImpl");
        defaultImplementations.put(de.gallanix.cadenza.diag.config.generated.IVisualizerConfiguration.class, "de.gallanix.cadenza.diag.config.generated.impl.IVisualizerConfigurationImpl");
        // The empty namespace URI means the root is matched as visualizerConfiguration with no
        // namespace, the same name IVisualizerConfigurationImpl reports for itself.
        rootTagMap.put(new QName("", "visualizerConfiguration"), de.gallanix.cadenza.diag.config.generated.IVisualizerConfiguration.class);
    }

}
