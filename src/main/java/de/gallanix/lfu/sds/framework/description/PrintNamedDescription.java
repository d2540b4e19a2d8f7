/*
 * Pairs a description with the print-name path under which it is listed.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.repository.IDescription;

import java.io.Serializable;

/**
 * Serializable as a whole only if the description and path it holds can be serialized too.
 */
public class PrintNamedDescription<T extends IDescription> implements Serializable {

  private final T description;
  private final String[] printNamePath;

  public PrintNamedDescription(T description, String[] printNamePath) {
    this.description = description;
    this.printNamePath = printNamePath;
  }

  public T getDescription() {
    return description;
  }

  public String[] getPrintNamePath() {
    return printNamePath;
  }

}
