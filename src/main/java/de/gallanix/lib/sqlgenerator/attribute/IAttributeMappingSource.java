/*
 * Declares a serializable attribute mapping source that passes itself to a visitor through accept.
 */
package de.gallanix.lib.sqlgenerator.attribute;

import java.io.Serializable;

public interface IAttributeMappingSource extends Serializable {

  public void accept(IAttributeMappingSourceVisitor visitor);
}
