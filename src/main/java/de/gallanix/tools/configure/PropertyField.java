/*
 * Contract for every property editor: name, parameters, string value.
 */
package de.gallanix.tools.configure;

public interface PropertyField
{
  public String getName();
  public void setParameters(java.util.Hashtable params);
  public String getValue();
  public void setValue(String value);
}
