/*
 * Keeps a running sum, sum of squares and count of numeric inputs, and derives the sample standard
 * deviation from them in getResult.
 */
package de.gallanix.lib.table;

/**
 * Aggregator zur Bestimmung der Standardabweichung der eingegebenen Werte
 */
public class StandardDeviationAggregator implements TypedAggregator {

    /**
     * Running totals that init resets to zero; aggregate adds to them and getResult reads them.
     */
    double sum;
    double squareSum;
    int count;

    public void init() {
        sum = 0.0;
        squareSum = 0.0;
        count = 0;
    }

    /**
     * Non-numeric and null values are skipped and do not count.
     */
    public void aggregate(Object value) {
        if (value != null && value instanceof Number) {
            final double d = ((Number)value).doubleValue();
            sum += d;
            squareSum += d * d;
            count++;
        }
    }

    /**
     * Sample formula (Σx² − (Σx)²/n) / (n − 1). For 2, 4, 6: 56 − 144/3 = 8, divided by 2 gives 4,
     * and the root is 2.0. With n of 0 or 1 the division is 0/0 and the result is NaN.
     */
    public Object getResult() {
        return new Double(Math.sqrt((squareSum - sum * sum / count) / (count - 1)));
    }

    public String getName() {
        return "Standardabweichung";
    }

    public Class getArgumentClass() {
        return Number.class;
    }

    public Class getResultClass() {
        return Double.class;
    }
}
