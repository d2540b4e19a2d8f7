/*
 * Three coarse position values that each preference editor view reports.
 */
package de.gallanix.cadenza.preference.manager.framework;

public enum CadenzaPreferenceSortKey {
  FIRST,
  NORMAL,
  LAST
}
