/*
 * Table description that hands itself to a visitor and returns its result.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;

public interface IAnsiTableDescription extends Serializable
{
  Object accept( IAnsiTableVisitor visitor );
}
