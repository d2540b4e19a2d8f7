package de.gallanix.lib.server.db;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class sub classes the DefaultQuerySpec to deal with multiple queries.
 *
 *
 * @see        de.gallanix.lib.server.db.DefaultQuerySpec
 */

class MultiQuerySpec extends DefaultQuerySpec {
    /**
     * Vector keeps insertion order, so queries enumerate in the order they were added; duplicates
     * and null entries are kept as given.
     */
    private final Vector<String> queryStrings = new Vector<String>();

    /**
     * Default constructor.
     */
    public MultiQuerySpec() {}

    /**
     * Add a query string.
     * @param queryString  the query string to add
     */
    public void addQueryString(String queryString) {
        queryStrings.addElement(queryString);
    }

    /**
     * returns an enumeration of query strings.
     */
    public Enumeration<String> getQueryStrings() {
        // The enumeration reads the live vector, not a copy, so later adds or clears show through
        // it.
        return queryStrings.elements();
    }

    /**
     * returns the number of query strings registered
     */
    public int getQueryCount() {
        return queryStrings.size();
    }

    /**
     * remove all added query strings
     */
    public void clearQueryStrings() {
        queryStrings.removeAllElements();
    }
}
