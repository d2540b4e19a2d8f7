/*
 * Identity converter: it returns every column class and value as passed, so applying it changes
 * neither types nor values.
 */
package de.gallanix.lib.server.db;

public class DefaultTableModelValueConverter implements ITableModelValueConverter
{
    public Class<?> getColumnClass(int columnIndex, Class<?> columnClass)
    {
        return columnClass;
    }
    
    public Object convertValue(int columnIndex, Object value)
    {        
        return value;
    }

}
