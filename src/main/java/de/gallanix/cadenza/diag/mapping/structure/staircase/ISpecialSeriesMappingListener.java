/*
 * A callback held by data series properties that lets a mapping refresh an extra chart view.
 */
package de.gallanix.cadenza.diag.mapping.structure.staircase;

public interface ISpecialSeriesMappingListener {

  public void seriesPropertiesChanged();

}
