/*
 * Maps one data source, named by a string, to a database mapping, a result mapping and
 * auto-chaining settings. Each of the four parts is optional and has get, set, presence test and
 * clear methods, and ObjectFactory has a create method for each part's type.
 */
package net.gallanix.cadenza.objecttypes.schema;

public interface DataSourceMappingType
{

    public abstract String getDataSource();

    public abstract void setDataSource(String s);

    public abstract boolean isSetDataSource();

    public abstract void unsetDataSource();

    public abstract DatabaseMappingType getDbMapping();

    public abstract void setDbMapping(DatabaseMappingType databasemappingtype);

    public abstract boolean isSetDbMapping();

    public abstract void unsetDbMapping();

    public abstract ResultMappingType getResultMapping();

    public abstract void setResultMapping(ResultMappingType resultmappingtype);

    public abstract boolean isSetResultMapping();

    public abstract void unsetResultMapping();

    public abstract AutoChainingType getAutoChaining();

    public abstract void setAutoChaining(AutoChainingType autochainingtype);

    public abstract boolean isSetAutoChaining();

    public abstract void unsetAutoChaining();
}
