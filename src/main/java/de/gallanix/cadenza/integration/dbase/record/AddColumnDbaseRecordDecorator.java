package de.gallanix.cadenza.integration.dbase.record;

/**
 * Diese Klasse stellt maskiert einen Record wobei eine zus?tzliche Spalte hinzugef?gt wird, die der L?nge des
 * Headers nicht bewu?t ist.
 */
public class AddColumnDbaseRecordDecorator implements IDbaseRecord
{

    /** Diese Variable referenziert den Wert der zus?tzlichen Spalte. */
    private final Object columnValue;

    /** Diese Variable referenziert dem zu maskiernden Record. */
    private final IDbaseRecord decoratedRecord;

    /** Diese Variable referenziert den Namen des zus?tzlichen Attributes. */
    private final String columnName;

    /**
     * Der Konstruktor verlangt einen Dbase Record, dem ein Attribute hinzugef?gt werden soll sowie deren Namen
     * und Wert
     * 
     * @param decoratedRecord Diese Variable referenziert den Record, der maskiert werden soll.
     * @param columnName Diese Variable enth?lt den Namen des zus?tzlichen Attributs
     * @param columnValue Diese Variable enth?lt den Wert des zus?tzlichen Attributs
     */
    public AddColumnDbaseRecordDecorator(IDbaseRecord decoratedRecord, String columnName, Object columnValue) {
        // The decorated record is shared, not copied; changes to it show through this view.
        this.decoratedRecord = decoratedRecord;
        this.columnName = columnName;
        this.columnValue = columnValue;
    }

    /**
     * Liefert den Wert des Attributes.
     * 
     * @param fieldName Name des Attributes
     * @return Diese Methode liefert den Wert des Attributes. Dies kann auch ein null sein.
     */
    @Override
    public Object getFieldValue(String fieldName) {
        // A null fieldName throws NullPointerException here. A name equal to a column of the
        // decorated record is shadowed by the added value.
        if (fieldName.equals(columnName)) {
            return columnValue;
        }
        // Unknown names are passed on, so the decorated record decides what happens for them.
        return decoratedRecord.getFieldValue(fieldName);
    }
}
