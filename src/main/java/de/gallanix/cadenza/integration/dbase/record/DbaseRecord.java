package de.gallanix.cadenza.integration.dbase.record;

import de.gallanix.cadenza.integration.dbase.header.IDbaseHeader;

/**
 * Diese Klasse stellt einen Record einer DBase Datei dar.
 */
public class DbaseRecord implements IDbaseRecord
{

    /** Diese Variable referenziert den Header, zu welchem dieser Record geh?rt. */
    private final IDbaseHeader header;

    /** Diese Variable referenziert den Wert jedes Attributes. */
    private final Object[] values;

    /**
     * Der Konstruktor verlangt den Header, zu welchem der Record erstellt wird.
     * 
     * @param header Der Header des Records
     */
    public DbaseRecord(IDbaseHeader header) {
        // The header is read once here to size the value array; a header whose column count
        // changes later no longer matches.
        this.header = header;
        values = new Object[header.getColumnCount()];
    }

    /**
     * Diese Methode setzt den Wert des n-ten Attributs.
     * 
     * @param index Index des Attributes
     * @param value Wert des Attributes. Dieser darf nullsein.
     */
    public void setAttributeValue(int index, Object value) {
        // The index must lie in 0 to getColumnCount() - 1, otherwise
        // ArrayIndexOutOfBoundsException.
        values[index] = value;
    }

    /**
     * Diese Methode liefert den Wert des entsprechenden Feldes.
     * 
     * @param fieldName Der Name des Feldes
     * @return Diese Methode liefert den Wert des Feldes. Da der Name des Feldes getestet wird, bekommt der
     *         Aufrufer eine exakte Zuordnung.
     */
    @Override
    public Object getFieldValue(String fieldName) {
        // For an unknown name the header returns a value below zero, which makes the array access
        // throw rather than return null.
        int fieldIndex = header.getColumnIndexByFieldName(fieldName);
        return values[fieldIndex];
    }

    /** @return Diese Methode liefert den Wert der n-ten Spalte. */
    public Object getFieldValue(int index) {
        return values[index];
    }
}
