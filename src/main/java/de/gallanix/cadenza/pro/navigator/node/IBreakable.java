/*
 * Lets an object report whether it is broken.
 */
package de.gallanix.cadenza.pro.navigator.node;

public interface IBreakable {

  public boolean isBroken();
}
