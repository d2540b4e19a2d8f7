/*
 * Group id and access level chosen in the wizard for a save, passed to the save handlers.
 */
package de.gallanix.cadenza.pro.view.savewizard;

public interface IAccessOptions {

  int getGroupId();

  int getAccess();

}
