/*
 * Names the four views an access panel can hold, add and switch between.
 */
package de.gallanix.cadenza.pro.navigator.access;

public enum AccessViewId {
  NAVIGATOR, RESULT_TRAY, SEARCH, GLOBAL_SEARCH
}
