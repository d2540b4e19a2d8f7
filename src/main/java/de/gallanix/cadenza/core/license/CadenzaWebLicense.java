/*
 * Adds a concurrent user count, stored unchecked as an Integer, to the basic license data; the
 * second constructor takes customer, expiry date and demo flag from an existing license.
 */
package de.gallanix.cadenza.core.license;

import java.util.Date;

public class CadenzaWebLicense extends CadenzaLicense implements ICadenzaWebLicense {

  private final Integer concurrentCount;

  public CadenzaWebLicense(String customer, Date expireDate, boolean demo, Integer concurrentCount) {
    super(customer, expireDate, demo);
    this.concurrentCount = concurrentCount;
  }

  public CadenzaWebLicense(final ICadenzaLicense cadenzaLicense, Integer concurrentCount) {
    this(cadenzaLicense.getCustomer(), cadenzaLicense.getExpireDate(), cadenzaLicense.isDemo(), concurrentCount);
  }

  @Override
  public Integer getConcurrentCount() {
    return concurrentCount;
  }
}
