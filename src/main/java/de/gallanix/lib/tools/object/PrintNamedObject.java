/*
 * Pairs any value with a display name, and toString yields only that name, so printing shows the
 * name while getValue returns the value.
 */
package de.gallanix.lib.tools.object;

public class PrintNamedObject {
  
  private final Object value;
  private final String printName;

  public PrintNamedObject(Object value, String printName) {
    super();
    this.value = value;
    this.printName = printName;
  }
  
  public String getPrintName() {
    return printName;
  }
  
  public Object getValue() {
    return value;
  }
  
  public String toString() {
    return printName;
  }

}
