/*
 * Pairs an ITableResult with a string returned as its print name.
 */
package de.gallanix.cadenza.core.resulttray;

import de.gallanix.cadenza.core.result.ITableResult;

public interface ITableResultItem {
  ITableResult getResult();
  
  String getPrintName();
}
