/*
 * Shared pixel dimensions for a central frame: 1024 wide, 748 high.
 */
package de.gallanix.cadenza.pro.view;

public interface IFrameConstants {

  public static final int centralFrameWidth = 1024;
  public static final int centralFrameHeight = 748;

}
