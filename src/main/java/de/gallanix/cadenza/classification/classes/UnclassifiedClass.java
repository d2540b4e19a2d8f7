/*
 * A catch-all classification class: isApplicable returns true for every object, including null,
 * and visitors see it as unclassified.
 */
package de.gallanix.cadenza.classification.classes;

public class UnclassifiedClass extends AbstractClassificationClass implements IUnclassifiedClass {

  @Override
  public void accept(IClassificationClassVisitor visitor) {
    visitor.visitUnclassifiedClass(this);
  }

  @Override
  public boolean isApplicable(Object object) {
    return true;
  }
}
