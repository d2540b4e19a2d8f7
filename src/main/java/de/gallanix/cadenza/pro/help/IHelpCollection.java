/*
 * Registry contract for help controls keyed by help id, with the configurations kept so they can
 * be listed.
 */
package de.gallanix.cadenza.pro.help;

public interface IHelpCollection {

  public void setHelpControl(IHelpConfiguration configuration, IHelpControl control);

  public IHelpControl getHelpControl(String id);

  public Iterable<IHelpConfiguration> getAllConfigurations();

}
