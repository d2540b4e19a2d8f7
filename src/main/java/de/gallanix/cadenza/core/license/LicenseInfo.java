/*
 * Keeps the known client license entities in a Vector in insertion order, with access by index and
 * lookup by client id. setLicenseEntities replaces the whole list with the array's elements, and
 * the index methods throw the Vector's out-of-range exception for a bad index.
 */
package de.gallanix.cadenza.core.license;

import java.util.Iterator;
import java.util.Vector;

public class LicenseInfo implements ILicenseInfo {

  private Vector<LicenseEntity> licenseEntities = new Vector<LicenseEntity>();

  @Override
  public void setLicenseEntities(LicenseEntity[] licenseEntities) {
    this.licenseEntities = new Vector<LicenseEntity>(licenseEntities.length);
    for (LicenseEntity element : licenseEntities) {
      this.licenseEntities.add(element);
    }
  }

  @Override
  public void setLicenseEntity(int index, LicenseEntity licenseEntity) {
    this.licenseEntities.set(index, licenseEntity);
  }

  @Override
  public void addLicenseEntity(LicenseEntity licenseEntity) {
    this.licenseEntities.add(licenseEntity);
  }

  @Override
  public void removeLicenseEntity(int index) {
    this.licenseEntities.remove(index);
  }

  @Override
  public LicenseEntity getLicenseEntity(int index) {
    return licenseEntities.get(index);
  }

  @Override
  public int getLicenseEntityCount() {
    return this.licenseEntities.size();
  }

  @Override
  public LicenseEntity getLicenseEntity(IClientId clientId) {
    Iterator<LicenseEntity> iter = this.licenseEntities.iterator();
    while (iter.hasNext()) {
      LicenseEntity entity = iter.next();
      // Returns the first entity whose client id equals the given one, or null when none matches;
      // the stored entity's id is the receiver of equals.
      if (entity.getClientId().equals(clientId)) {
        return entity;
      }
    }
    return null;
  }

}
