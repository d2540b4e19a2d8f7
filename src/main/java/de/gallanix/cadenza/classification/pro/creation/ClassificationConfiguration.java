/*
 * Adapts an IClassifiable to IClassificationConfiguration by forwarding range, unique-value and
 * visible-attribute queries to it. The print-name lookup comes from the abstract base, which
 * searches the attributes returned here.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.builder.options.IClassifiable;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.tools.MinMaxRange;

public class ClassificationConfiguration extends
                                        AbstractClassificationConfiguration {
  private final IClassifiable classifiable;

  public ClassificationConfiguration(IClassifiable classifiable) {
    this.classifiable = classifiable;
  }

  public MinMaxRange getMinMaxRange(String selectedAttribute) {
    return classifiable.getMinMaxRange(selectedAttribute);
  }

  public String[] getUniqueAttributeValues(String attributeName) {
    // Unique values come from the classifiable's provider, which is fetched again on each call.
    return classifiable.getUniqueAttributeValuesProvider().getUniqueAttributeValues(attributeName);
  }

  public ITableAttributeDescription[] getVisibleAttributes() {
    return classifiable.getVisibleAttributes();
  }
}
