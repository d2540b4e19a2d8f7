/*
 * Like IResultSource, but its single method yields an IRawResult instead of a Result.
 */
package de.gallanix.lfu.sds.framework;

import de.gallanix.lfu.sds.framework.result.IRawResult;

public interface RawResultSource {
  public IRawResult getRawResult();
}
