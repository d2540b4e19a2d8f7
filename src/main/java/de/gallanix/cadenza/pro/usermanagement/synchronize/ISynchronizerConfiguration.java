/*
 * Supplies an authorization type string plus singular and plural name strings.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

public interface ISynchronizerConfiguration {

  public String getAuthorizationType();

  public String getSingularName();

  public String getPluralName();
}
