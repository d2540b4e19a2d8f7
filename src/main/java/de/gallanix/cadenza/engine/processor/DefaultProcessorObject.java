/*
 * Wraps an already built business object with its type string and returns both unchanged; unlike
 * the proxy variant it builds nothing on demand.
 */
package de.gallanix.cadenza.engine.processor;

public class DefaultProcessorObject implements IProcessorObject {

  private final Object businessObject;
  private final String type;

  public DefaultProcessorObject(Object businessObject, String type) {
    this.type = type;
    this.businessObject = businessObject;
  }

  public String getType() {
    return type;
  }

  public Object getCadenzaObject() {
    return businessObject;
  }
}
