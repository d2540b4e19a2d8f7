package de.gallanix.cadenza.integration.dbase.header;

import de.gallanix.cadenza.integration.dbase.DbaseFieldType;

/**
 * Diese Klasse stellt ein Attribut-Deskriptor einer DBase Datei dar. Es verwaltet den Namen, den Typ,
 * die L?nge und die Dezimalpunktenzahl des Attributs. Diese Angaben stammen aus dem Header der .dbf Datei.
 */
public class DbaseFieldDescriptor
{

    /** Zu verwaltet die Anzahl der Stellen hinter dem Komma. */
    private final int decimalPlacesCount;

    /** Die Attributl?nge. */
    private final int length;

    /** Der Name des Attributes. */
    private final String name;

    /** Der Typ des Attributes. */
    private final DbaseFieldType type;

    /**
     * Der Konstruktor verlangt einen Namen, einen Typ, die L?nge des Attributs und die Dezimalpunktenzahl.
     * Es werden keine Pr?fungen der Eingabedaten vorgenommen. Es muss also bekannt sein, ob das Attribute
     * einen Dezimalpunkt besitzt, damit die Dezimalpunktenzahl richtig gesetzt werden kann.
     * 
     * @param name Diese Zeichenkette enth?lt den Namen des Attributes
     * @param type Diese Enumaeration enth?lt den Typ des Attributes
     * @param length Diese Variable h?lt die L?nge des Attributes fest
     * @param decimalPlacesCount Diese Variable h?lt die Dezimalpunktenzahl fes.
     */
    public DbaseFieldDescriptor(String name, DbaseFieldType type, int length, int decimalPlacesCount) {
        // No argument is validated or copied; a null name or type is stored as given and only
        // fails later where it is used.
        this.decimalPlacesCount = decimalPlacesCount;
        this.length = length;
        this.type = type;
        this.name = name;
    }

    /** @return Diese Methode liefert die Dezimalpunktenza. */
    public int getDecimalPlacesCount() {
        // Zero marks a whole-number field; see DbaseFieldUtilities.getNumericDataType for how this
        // count and the length pick the Java type.
        return decimalPlacesCount;
    }

    /** @return Diese Methode liefert die L?nge des Attributes. */
    public int getLength() {
        return length;
    }

    /** @return Diese Methode liefert den Namen des Attributes. */
    public String getName() {
        return name;
    }

    /** @return Diese Methode liefer den Typ des Attributes. */
    public DbaseFieldType getType() {
        return type;
    }
}
