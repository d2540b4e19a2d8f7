/*
 * Maps the XML type TableAlias, which names a table through three XML attributes: alias and table
 * are required, and schema is optional.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableAlias")
public class TableAlias {

    @XmlAttribute(required = true)
    protected String alias;
    /**
     * Optional attribute; when it is absent it stays null and isSetSchema returns false.
     */
    @XmlAttribute
    protected String schema;
    @XmlAttribute(required = true)
    protected String table;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        this.alias = value;
    }

    /**
     * Each isSet method tests only for null, so an empty string value still counts as set.
     */
    public boolean isSetAlias() {
        return (this.alias != null);
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String value) {
        this.schema = value;
    }

    public boolean isSetSchema() {
        return (this.schema != null);
    }

    public String getTable() {
        return table;
    }

    public void setTable(String value) {
        this.table = value;
    }

    public boolean isSetTable() {
        return (this.table != null);
    }

}
