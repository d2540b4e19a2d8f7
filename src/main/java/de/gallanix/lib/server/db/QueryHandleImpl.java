package de.gallanix.lib.server.db;

/**
 * Implementation of the QueryHandle interface.
 *
 * @see        de.gallanix.lib.server.db.QueryHandle
 */

public class QueryHandleImpl implements QueryHandle {

    private final QueryStatistics stats;
    private JDBCAdapter           result;

    /**
     * Create a new QueryHandle without a result. One will have to call #setResult 
     *  to actually set the JDBCAdapter object containing the result of the query.
     *
     * @param stats  the statistics for the query
     *
     * @see #getResult
     * @see #setResult
     */

    public QueryHandleImpl(QueryStatistics stats) {
        // With no result, getResult blocks until setResult supplies a non-null one.
        this(stats, null);
    }

    /**
     * Create a new QueryHandle with the actual
     * result of the query in it.
     *
     * @param stats   the statistics for the query
     * @param result  the result of the query
     *
     * @see #getResult
     */
    public QueryHandleImpl(QueryStatistics stats, JDBCAdapter result) {
        this.stats  = stats;
        this.result = result;
    }

    /**
     * @return the statistics for the executed query.
     *
     * @see de.gallanix.lib.server.db.QueryHandle#getQueryStatistics
     * @see de.gallanix.lib.server.db.QueryStatistics
     */

    public QueryStatistics getQueryStatistics() {
        return stats;
    }

    /**
     * @param result  the result of this query as JDBCAdapter.
     *
     * @see #getResult
     */
    public synchronized void setResult(JDBCAdapter result) {
        this.result = result;
        // Wakes every thread blocked in getResult; if the new result is null they loop and wait
        // again.
        notifyAll();
    }

    /**
     * Blocks until a result is available.
     *
     * @return the result of this query as JDBCAdapter
     *
     * @throws RuntimeException  if the waiting thread is interrupted.
     * @see de.gallanix.lib.server.db.QueryHandle#getResult
     * @see #setResult
     */

    public synchronized JDBCAdapter getResult() {
        try {
            // Looping rather than waiting once covers spurious wakeups and a null passed to
            // setResult.
            while (result == null) {
                wait();
            }
            return result;
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Only the message is carried over, not the InterruptedException as cause.
            throw new RuntimeException(e.getMessage());
        }
    }
}
