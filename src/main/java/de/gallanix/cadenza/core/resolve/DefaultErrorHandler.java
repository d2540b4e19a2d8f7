/*
 * Collects the keys of absent properties into one semicolon-separated string. isValid returns true
 * only while no key has been recorded.
 */
package de.gallanix.cadenza.core.resolve;

public class DefaultErrorHandler implements IPropertyErrorHandler {
  
  private String absentSystemProperties = "";
  
  @Override
  public void systemPropertyAbsent(String key) {
    // A separator goes before every key except the first. For example, keys a then b give "a;b".
    absentSystemProperties += absentSystemProperties.equals("") ? "" : ";";
    absentSystemProperties += key;
  }
  
  public String getAbsentSystemProperties() {
    return absentSystemProperties;
  }
  
  public boolean isValid() {
    if (absentSystemProperties.length() == 0) {
      return true;
    }
    return false;
  }
}
