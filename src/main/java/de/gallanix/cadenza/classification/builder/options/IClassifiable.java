package de.gallanix.cadenza.classification.builder.options;

import de.gallanix.cadenza.classification.builder.IUniqueAttributesValueProvider;
import de.gallanix.cadenza.core.util.IVisibleColumnAttributeCollection;
import de.gallanix.lib.tools.MinMaxRange;

import gis.gistermserver.abstraction.legend.ClassificationType;

/**
 * Classes implementing this interface are able to be involved into a classification.
 */
public interface IClassifiable extends IVisibleColumnAttributeCollection {

  /**
   * Returns the name of the attribute which is used to classify.
   */
  public String getClassificationAttributeName();

  /**
   * Returns the ClassificationType which shall be used to classify
   */
  public ClassificationType getClassificationType();

  /**
   * Returns values range of the given attribute name.
   */
  public MinMaxRange getMinMaxRange(String attributeName);

  /**
   * Returns the {@link IUniqueAttributesValueProvider} of this classifiable object.
   */
  public IUniqueAttributesValueProvider getUniqueAttributeValuesProvider();
}
