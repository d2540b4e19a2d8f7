/*
 * Builds the JAXB context for the object-type schema and creates empty instances of its element
 * and type interfaces. Each createX method returns a new XImpl with new. A static block fills two
 * maps handed to a GrammarInfoImpl: one from each interface to its implementation class name, and
 * one from four namespace-qualified root element names to interfaces. The constructor passes that
 * single static GrammarInfo to DefaultJAXBContextImpl, so all instances share one grammar. Adding
 * a schema type means keeping a create method and a defaultImplementations entry in step.
 */
package net.gallanix.cadenza.objecttypes.schema;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

import net.gallanix.cadenza.objecttypes.schema.impl.AbstractAttributeMappingTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.AttributeListImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.AttributeListTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.AttributeTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.CadenzaObjectTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.CadenzaObjectTypeTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.DataSourceMappingTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeMappingListTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeMappingTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.DatabaseFunctionSourceTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.DatabaseMappingTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.DbMappingImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.JAXBVersion;
import net.gallanix.cadenza.objecttypes.schema.impl.MappingsTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.PropertyListTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.PropertyTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.ResultAttributeMappingTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.ResultFunctionSourceTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.ResultMappingTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.ResultSourceTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.SourceDatabaseAttributeListTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.SourceDatabaseAttributeTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.SourceResultAttributeListTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.SourceResultAttributeTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.TableAliasListTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.TableAliasTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.VisualizationImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.VisualizationTypeImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.DefaultJAXBContextImpl;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.GrammarInfo;
import net.gallanix.cadenza.objecttypes.schema.impl.runtime.GrammarInfoImpl;

public class ObjectFactory extends DefaultJAXBContextImpl
{

    /**
     * Every instance is built on the one static grammarInfo; class initialization, including the
     * static block, has finished before any constructor runs.
     */
    public ObjectFactory()
    {
        super(grammarInfo);
    }

    /**
     * Delegates unchanged to the superclass, so the result and any JAXBException come from
     * DefaultJAXBContextImpl.
     */
    @Override
    public Object newInstance(Class javaContentInterface) throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Passes the lookup straight to the superclass, including any PropertyException.
     */
    @Override
    public Object getProperty(String name) throws PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Passes the setting straight to the superclass; any check of name or value happens there.
     */
    @Override
    public void setProperty(String name, Object value) throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Each create call returns a new, separate object; nothing is cached or shared between calls.
     */
    public AttributeType createAttributeType() throws JAXBException
    {
        return new AttributeTypeImpl();
    }

    /**
     * Builds the value that DataSourceMappingType.setAutoChaining takes.
     */
    public AutoChainingType createAutoChainingType() throws JAXBException
    {
        return new AutoChainingTypeImpl();
    }

    /**
     * Builds the mapping of one data source to its database mapping, result mapping and auto
     * chaining.
     */
    public DataSourceMappingType createDataSourceMappingType() throws JAXBException
    {
        return new DataSourceMappingTypeImpl();
    }

    /**
     * Builds the object for the root element cadenzaObjectType, which rootTagMap registers;
     * createCadenzaObjectTypeType builds a different interface that has no root tag.
     */
    public CadenzaObjectType createCadenzaObjectType() throws JAXBException
    {
        return new CadenzaObjectTypeImpl();
    }

    /**
     * Builds the value that DataSourceMappingType.setDbMapping takes; it is a different interface
     * from DbMapping.
     */
    public DatabaseMappingType createDatabaseMappingType() throws JAXBException
    {
        return new DatabaseMappingTypeImpl();
    }

    public DatabaseAttributeMappingListType createDatabaseAttributeMappingListType()
                                                                                    throws JAXBException
    {
        return new DatabaseAttributeMappingListTypeImpl();
    }

    /**
     * AttributeList is bound to the root element attributeList, unlike the AttributeListType built
     * by createAttributeListType.
     */
    public AttributeList createAttributeList() throws JAXBException
    {
        return new AttributeListImpl();
    }

    public ResultAttributeMappingType createResultAttributeMappingType() throws JAXBException
    {
        return new ResultAttributeMappingTypeImpl();
    }

    /**
     * VisualizationType has no root tag; createVisualization builds the interface mapped to the
     * visualization element.
     */
    public VisualizationType createVisualizationType() throws JAXBException
    {
        return new VisualizationTypeImpl();
    }

    /**
     * Builds a column reference made of schema, table and attribute strings.
     */
    public DatabaseAttributeType createDatabaseAttributeType() throws JAXBException
    {
        return new DatabaseAttributeTypeImpl();
    }

    /**
     * Builds the object holding an object type's attribute list, mappings, print name and property
     * list; it is not registered as a root element.
     */
    public CadenzaObjectTypeType createCadenzaObjectTypeType() throws JAXBException
    {
        return new CadenzaObjectTypeTypeImpl();
    }

    public TableAliasListType createTableAliasListType() throws JAXBException
    {
        return new TableAliasListTypeImpl();
    }

    public DatabaseAttributeMappingType createDatabaseAttributeMappingType() throws JAXBException
    {
        return new DatabaseAttributeMappingTypeImpl();
    }

    /**
     * Builds the value that CadenzaObjectTypeType.setMappings takes.
     */
    public MappingsType createMappingsType() throws JAXBException
    {
        return new MappingsTypeImpl();
    }

    public SourceResultAttributeListType createSourceResultAttributeListType()
                                                                              throws JAXBException
    {
        return new SourceResultAttributeListTypeImpl();
    }

    /**
     * Builds an alias entry carrying alias, schema and table strings.
     */
    public TableAliasType createTableAliasType() throws JAXBException
    {
        return new TableAliasTypeImpl();
    }

    /**
     * AbstractAttributeMappingTypeImpl is instantiated directly, so despite its name it is a
     * concrete class.
     */
    public AbstractAttributeMappingType createAbstractAttributeMappingType() throws JAXBException
    {
        return new AbstractAttributeMappingTypeImpl();
    }

    public SourceDatabaseAttributeListType createSourceDatabaseAttributeListType()
                                                                                  throws JAXBException
    {
        return new SourceDatabaseAttributeListTypeImpl();
    }

    public DatabaseFunctionSourceType createDatabaseFunctionSourceType() throws JAXBException
    {
        return new DatabaseFunctionSourceTypeImpl();
    }

    public Visualization createVisualization() throws JAXBException
    {
        return new VisualizationImpl();
    }

    /**
     * Builds the value that CadenzaObjectTypeType.setPropertyList takes.
     */
    public PropertyListType createPropertyListType() throws JAXBException
    {
        return new PropertyListTypeImpl();
    }

    /**
     * Builds the value that DataSourceMappingType.setResultMapping takes.
     */
    public ResultMappingType createResultMappingType() throws JAXBException
    {
        return new ResultMappingTypeImpl();
    }

    /**
     * Builds a single name and value string pair.
     */
    public PropertyType createPropertyType() throws JAXBException
    {
        return new PropertyTypeImpl();
    }

    public ResultFunctionSourceType createResultFunctionSourceType() throws JAXBException
    {
        return new ResultFunctionSourceTypeImpl();
    }

    public ResultSourceType createResultSourceType() throws JAXBException
    {
        return new ResultSourceTypeImpl();
    }

    /**
     * Builds the value that CadenzaObjectTypeType.setAttributeList takes.
     */
    public AttributeListType createAttributeListType() throws JAXBException
    {
        return new AttributeListTypeImpl();
    }

    /**
     * DbMapping is the interface bound to the dbMapping root element; the DatabaseMappingType from
     * createDatabaseMappingType is separate.
     */
    public DbMapping createDbMapping() throws JAXBException
    {
        return new DbMappingImpl();
    }

    public SourceDatabaseAttributeType createSourceDatabaseAttributeType() throws JAXBException
    {
        return new SourceDatabaseAttributeTypeImpl();
    }

    public SourceResultAttributeType createSourceResultAttributeType() throws JAXBException
    {
        return new SourceResultAttributeTypeImpl();
    }

    /**
     * Keys are interface classes, and values are implementation class names as strings, not Class
     * objects. The 29 entries added in the static block stay below the resize threshold implied by
     * capacity 40 and load factor 0.75 (at least 30), so filling the map never rehashes it.
     */
    private static HashMap defaultImplementations = new HashMap(40, 0.75F);
    /**
     * Maps QName root element names to the interface each element binds to.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Static initializers run in textual order, so both maps already exist, still empty, when this
     * GrammarInfoImpl is built; the static block fills them only afterwards. Declaring the maps
     * after grammarInfo would pass null instead.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public static final Class version = JAXBVersion.class;

    /**
     * Runs once at class initialization, after grammarInfo is constructed. Each interface listed
     * here has one createX method whose implementation class matches the string value. The create
     * methods use new and do not read this map, so editing an entry does not change what they
     * return.
     */
    static
    {
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.AttributeType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.AttributeTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.AutoChainingType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.AutoChainingTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.DataSourceMappingType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.DataSourceMappingTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.CadenzaObjectType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.CadenzaObjectTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.DatabaseMappingType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.DatabaseMappingTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingListType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeMappingListTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.AttributeList.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.AttributeListImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.ResultAttributeMappingType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.ResultAttributeMappingTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.VisualizationType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.VisualizationTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.CadenzaObjectTypeType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.CadenzaObjectTypeTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.TableAliasListType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.TableAliasListTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.DatabaseAttributeMappingTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.MappingsType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.MappingsTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeListType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.SourceResultAttributeListTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.TableAliasType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.TableAliasTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.AbstractAttributeMappingType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.AbstractAttributeMappingTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeListType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.SourceDatabaseAttributeListTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.DatabaseFunctionSourceType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.DatabaseFunctionSourceTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.Visualization.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.VisualizationImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.PropertyListType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.PropertyListTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.ResultMappingType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.ResultMappingTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.PropertyType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.PropertyTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.ResultFunctionSourceType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.ResultFunctionSourceTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.ResultSourceType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.ResultSourceTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.AttributeListType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.AttributeListTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.DbMapping.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.DbMappingImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.SourceDatabaseAttributeTypeImpl");
        defaultImplementations.put(net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeType.class,
                                   "net.gallanix.cadenza.objecttypes.schema.impl.SourceResultAttributeTypeImpl");
        // Only four elements are registered as roots, all under the same namespace URI, and each
        // of their interfaces also has an entry in defaultImplementations above.
        rootTagMap.put(new QName("http://www.gallanix.net/cadenza/objecttypes/schema", "dbMapping"),
                       net.gallanix.cadenza.objecttypes.schema.DbMapping.class);
        rootTagMap.put(new QName("http://www.gallanix.net/cadenza/objecttypes/schema", "cadenzaObjectType"),
                       net.gallanix.cadenza.objecttypes.schema.CadenzaObjectType.class);
        rootTagMap.put(new QName("http://www.gallanix.net/cadenza/objecttypes/schema", "visualization"),
                       net.gallanix.cadenza.objecttypes.schema.Visualization.class);
        rootTagMap.put(new QName("http://www.gallanix.net/cadenza/objecttypes/schema", "attributeList"),
                       net.gallanix.cadenza.objecttypes.schema.AttributeList.class);
    }
}
