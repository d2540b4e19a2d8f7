/*
 * Adds the double values of all Number inputs, skipping null and non-numeric values.
 */
package de.gallanix.lib.table;

/**
 * Aggregator zur Bestimmung der Summe der eingegebenen Werte
 */
public class SumAggregator implements TypedAggregator {

    double sum;

    public void init() {
        sum = 0.0;
    }

    public void aggregate(Object value) {
        if (value != null && value instanceof Number) {
            sum += ((Number)value).doubleValue();
        }
    }

    /**
     * Without any numeric input the result is 0.0 rather than null, and a new Double is built on
     * every call.
     */
    public Object getResult() {
        return new Double(sum);
    }

    public String getName() {
        return "Summe";
    }

    public Class getArgumentClass() {
        return Number.class;
    }

    public Class getResultClass() {
        return Double.class;
    }
}
