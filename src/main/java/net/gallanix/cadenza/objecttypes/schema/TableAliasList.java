/*
 * Collects the tableAlias elements of the XML type TableAliasList, each a TableAlias, in one field
 * bound by JAXB.
 */
package net.gallanix.cadenza.objecttypes.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableAliasList", propOrder = {
    "tableAlias"
})
public class TableAliasList {

    @XmlElement(required = true)
    protected List<TableAlias> tableAlias;

    // Returns the stored list and creates it when it is null; unsetTableAlias resets it to null,
    // so isSetTableAlias reports false until entries are added again.
    public List<TableAlias> getTableAlias() {
        if (tableAlias == null) {
            tableAlias = new ArrayList<TableAlias>();
        }
        return this.tableAlias;
    }

    public boolean isSetTableAlias() {
        return ((this.tableAlias!= null)&&(!this.tableAlias.isEmpty()));
    }

    public void unsetTableAlias() {
        this.tableAlias = null;
    }

}
