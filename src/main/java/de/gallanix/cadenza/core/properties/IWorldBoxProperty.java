/*
 * Declares a world box as four double coordinates: Ulx, Uly, Lrx and Lry.
 */
package de.gallanix.cadenza.core.properties;

public interface IWorldBoxProperty {

  public double getUlx();

  public double getUly();

  public double getLrx();

  public double getLry();

}
