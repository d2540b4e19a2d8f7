package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.builder.IUniqueAttributesValueProvider;
import de.gallanix.cadenza.core.util.IVisibleAttributeCollection;
import de.gallanix.lib.tools.MinMaxRange;

/**
 * Attribute data source for building classifications: unique values and visible attributes through
 * the extended interfaces, plus value ranges and the mapping to print names.
 */
public interface IClassificationConfiguration extends
                                             IUniqueAttributesValueProvider, IVisibleAttributeCollection {
  public MinMaxRange getMinMaxRange(String selectedAttribute);

  public String getAttributePrintName(String classificationAttributeName);
}
