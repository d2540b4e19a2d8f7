/*
 * Sums values by parsing their string form as double, skipping nulls and unparsable text, and
 * returns the total as a string, formatted when a NumberFormat is given.
 */
package de.gallanix.lib.table;

import java.text.NumberFormat;

public class StringAdderAggregator implements Aggregator {

    double dValue = 0.0;
    NumberFormat nfFormat;

    public StringAdderAggregator() {
    }

    public StringAdderAggregator(NumberFormat nf) {
        this.nfFormat = nf;
    }

    public void init() {
        this.dValue = 0.0;
    }

    public void aggregate(Object oValue) {
        if (oValue != null) {
            try {
                double dNewValue = 0.0;
                // Parsing toString lets both the String "3.5" and the Integer 3 count; text such
                // as "abc" throws NumberFormatException and is skipped.
                dNewValue = Double.valueOf(oValue.toString()).doubleValue();
                dValue += dNewValue;
            }
            catch (NumberFormatException ex) {
                // nicht numerische Werte werden ignoriert
            }
        }
    }

    /**
     * With no format the plain double text is returned, so a total of 3 reads "3.0".
     */
    public Object getResult() {
        if (null == this.nfFormat) {
            return String.valueOf(this.dValue);
        }
        else {
            return this.nfFormat.format(this.dValue);
        }
    }
}
