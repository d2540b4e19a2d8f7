/*
 * A named, cloneable class of a classification that tests values with isApplicable and dispatches
 * itself to visitors.
 */
package de.gallanix.cadenza.classification.classes;

public interface IClassificationClass extends Cloneable {

  public void accept(IClassificationClassVisitor visitor);

  public boolean isApplicable(Object value);

  public void setName(String name);

  public String getName();

  public IClassificationClass clone();
}
