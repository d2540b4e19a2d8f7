/*
 * Serializable license that exposes its customer, its expiry date and whether it is a demo.
 */
package de.gallanix.cadenza.core.license;

import java.io.Serializable;
import java.util.Date;

public interface ICadenzaLicense extends Serializable {

  public String getCustomer();

  public Date getExpireDate();

  public boolean isDemo();

}
