/*
 * Maps an attribute wrapper to its required database mapping, read from the wrapper itself rather
 * than through getAttribute(). It is stateless, and a null input throws NullPointerException.
 */
package de.gallanix.lfu.sds.framework.description.transformer;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;

import net.gallanix.commons.core.util.ITransformer;

public final class ToRequiredDatabaseMappingTransformer implements ITransformer<IAttributeWithMapping, IDatabaseAttributeMappingSource> {

  @Override
  public IDatabaseAttributeMappingSource transform(IAttributeWithMapping input) {
    return input.getRequiredDatabaseMapping();
  }

}
