package de.gallanix.lib.server.db;

import java.io.Serializable;

/**
 * Holds the query statistics (processing time, rows in the result, more data).
 */

public class QueryStatistics implements Serializable {
    
    protected long    rowCount;
    protected boolean isTruncated;
    protected long    processingTime;
    protected long    fetchTime;

    /**
     * Create a new QueryStatistic for the given query.
     *
     * @param rowCount    the count of rows affected by the query.
     * @param isTruncated  the result can be truncated or the result has more
     *                    rows but is limited due to a given max result value.
     * @param processingTime  how long did the database need to process the query;
     * @param fetchTime    how long did the jdbc driver need to fetch the result.
     */

    public QueryStatistics(long rowCount, boolean isTruncated,
                           long processingTime, long fetchTime) {

        this.rowCount       = rowCount;
        this.isTruncated    = isTruncated;
        this.processingTime = processingTime;
        this.fetchTime      = fetchTime;
    }

    /**
     * Get the rows count.
     */
    public long getRowCount() {
        return rowCount;
    }

    /**
     * Is there more data on the database than the client sees.
     */
    public boolean getIsTruncated() {
        return isTruncated;
    }

    /**
     * How much time (in ms) did the database need to process the query.
     */
    public long getProcessingTime() {
        return processingTime;
    }

    /**
     * How much time (in ms) did the JDBC driver need to fetch the
     * data from the database.
     */
    public long getFetchTime() {
        return fetchTime;
    }

    /**
     * @return the hashcode of the statistics: rowCount, processingTime and
     * fetchTime XORed, with all bits inverted if the result is truncated.
     */
    public int hashCode() {
        // Example: rowCount 10, processingTime 3, fetchTime 5 gives 10 ^ 3 = 9, then 9 ^ 5 = 12;
        // truncated turns it into ~12 = -13.
        long hc = rowCount ^ processingTime ^ fetchTime;

        // The int cast keeps only the low 32 bits, so values that differ only in their high bits
        // share a hash code.
        return (int)(isTruncated ? ~hc : hc);
    }

    /**
     * Check two QueryStatistics for equality.
     */
    public boolean equals(Object o) {
        // instanceof rejects null and also accepts subclasses of QueryStatistics.
        if (o instanceof QueryStatistics) {
            // Compares the same four fields hashCode uses, so equal statistics always get equal
            // hash codes.
            return (rowCount == ((QueryStatistics)o).rowCount &&
                isTruncated == ((QueryStatistics)o).isTruncated &&
                processingTime == ((QueryStatistics)o).processingTime &&
                fetchTime == ((QueryStatistics)o).fetchTime);
        }

        return false;
    }

    /**
     * Some nicer info in this statistics.
     */
    public String toString() {
        return "QueryStatistics, rows: " + rowCount + (isTruncated ?
                " (truncated)" : "") + " PT: " + processingTime + "ms, FT: " +
            fetchTime + "ms.";
    }
}
