/*
 * Web license that adds a concurrent count, which is boxed and so may be null.
 */
package de.gallanix.cadenza.core.license;

public interface ICadenzaWebLicense extends ICadenzaLicense {

  public Integer getConcurrentCount();

}
