package de.gallanix.cadenza.integration.dbase.header;

import de.gallanix.cadenza.integration.dbase.DbaseFieldType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers for turning dBase header values and stored text into Java types.
 */
public class DbaseFieldUtilities
{

    /** Die Zeichenkettendarstellung des Datumsformates, in dem Daten in den dBase-Dateien gespeichert sind. */
    public static final String DBASE_PERSISTENCE_DATE_FORMAT_PATTERN = "yyyyMMdd";

    /**
     * A new SimpleDateFormat is built on every call because that class is not thread-safe, so no
     * instance may be shared. "20240131" parses as a date at local midnight; text that does not
     * match the pattern throws ParseException.
     */
    public static Date parseDate(String dateString) throws ParseException {
        return new SimpleDateFormat(DBASE_PERSISTENCE_DATE_FORMAT_PATTERN).parse(dateString);
    }

    /**
     * Diese Methode liefert den Zahlentyp, falls eine Zahl die Eigenschaften
     * besitzt. F?r Zahlen die keinen Integer oder Long Typ besitzen, wird ein Double-Typ zur?ckgeliefert.
     * 
     * @param length L?nge des Attributes
     * @param decimalPlacesCount Anzahl der Stellen hinter dem Komma
     * @return integer, long, double
     */
    public static DbaseFieldType getNumericDataType(int length, int decimalPlacesCount) {
        // Any field with decimal places becomes DOUBLE, whatever its length.
        if (decimalPlacesCount == 0) {
            // Up to 8 digits always fit an int, e.g. 99999999 is below 2147483647, so 9 digits are
            // already treated as long.
            if (length < 9) {
                // int hat einen MaxWert von ungef?hr 2 000 000 000
                return DbaseFieldType.INTEGER;
            } else if (length < 20) {
                // 20 Stellen kann man nicht im einem Long darstellen (long hat einen MaxWert von
                // ungef?hr 9 000 000 000 000 000 000)
                return DbaseFieldType.LONG;
            } else {
                // Ganze zahlen mit 20 Stellen und mehr kann man nur im Double speichern
                // (double hat einen MaxWert von ungef?hr 1,7976931348623157 x 10^308)
                return DbaseFieldType.DOUBLE;
            }
        }
        // Also reached for a negative decimal count, which is not rejected.
        return DbaseFieldType.DOUBLE;
    }

}
