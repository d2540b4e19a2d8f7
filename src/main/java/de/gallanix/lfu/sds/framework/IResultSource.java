/*
 * Contract with one method through which an implementer hands out a Result.
 */
package de.gallanix.lfu.sds.framework;

import de.gallanix.lfu.sds.framework.result.Result;

public interface IResultSource {

  public Result getResult();
}
