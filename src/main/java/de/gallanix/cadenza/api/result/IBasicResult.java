package de.gallanix.cadenza.api.result;

/**
 * The IBasicResult is an interface which gives access to tabular data.
 * The columns are called attributes.
 */
public interface IBasicResult {
    /**
     * Number of rows in this result.
     */
    int getRowCount();

    /**
     * Wraps a single row.
     */
    IAttributeValueProvider getRow(int row);

    /**
     * Returns the IAttribute with the given name.
     */
    <T> IAttribute<T> getAttribute(String attributeName);
}
