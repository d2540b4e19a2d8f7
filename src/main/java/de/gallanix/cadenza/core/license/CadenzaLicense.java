/*
 * Holds the basic license data (customer, expiry date and demo flag) in final fields set once by
 * the constructor and returned by the getters as stored.
 */
package de.gallanix.cadenza.core.license;

import java.util.Date;

public class CadenzaLicense implements ICadenzaLicense {

  private final String customer;
  private final Date expireDate;
  private final boolean demo;

  public CadenzaLicense(String customer, Date expireDate, boolean demo) {
    this.customer = customer;
    this.expireDate = expireDate;
    this.demo = demo;
  }

  @Override
  public String getCustomer() {
    return customer;
  }

  @Override
  public Date getExpireDate() {
    return expireDate;
  }

  @Override
  public boolean isDemo() {
    return demo;
  }
}
