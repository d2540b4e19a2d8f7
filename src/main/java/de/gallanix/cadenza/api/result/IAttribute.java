package de.gallanix.cadenza.api.result;

/**
 * Gives access to all values of an attribute of an IBasicResult.
 */
public interface IAttribute<T> {
    // return the value in the given row
    T getValue(int row);

    // return the number of rows in this vector
    int getRowCount();
}
