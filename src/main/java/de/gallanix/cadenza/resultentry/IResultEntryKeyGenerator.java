/*
 * Builds the result entry key for a given table row index.
 */
package de.gallanix.cadenza.resultentry;

public interface IResultEntryKeyGenerator {

  public IResultEntryKey generateKey(int row);

}
