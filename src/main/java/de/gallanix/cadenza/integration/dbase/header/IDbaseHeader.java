package de.gallanix.cadenza.integration.dbase.header;

/**
 * Diese Schnittstelle stellt einen dBase Header dar.
 */
public interface IDbaseHeader
{

    /** @return Diese Methode liefert die Anzahl der Spalten. */
    public abstract int getColumnCount();

    /**
     * Diese Methode liefert den Deskriptor der entsprechenden Spalte.
     * 
     * @param columnIndex Index der Spalte
     * @return Diese Methode liefert den Deskriptor der Attributspalte.
     */
    public abstract DbaseFieldDescriptor getFieldDescriptor(int columnIndex);

    /**
     * Liefert den Index des Attributs.
     * 
     * @param fieldName Name des Attributs.
     * @return Diese Methode liefert den Index der namentlich angegebenen Spalte oder einen Wert kleiner Null,
     *         falls die Spalte nicht existiert.
     */
    public abstract int getColumnIndexByFieldName(String fieldName);

    /** @return Diese Methode liefert die Anzahl der Byte eines Records. */
    public abstract int calculateRecordByteCount();

    /** @return Diese Methode liefert die Anzahl der Byte, die der Dbase Header besitzt. */
    public abstract int getHeaderByteCount();

}
