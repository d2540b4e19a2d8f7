/*
 * Checks that a licence factory pointed at one config folder refuses both the Pro and the Web
 * licence with the expected status. It runs first with no key file and then with a plain-text key
 * file.
 */
package de.gallanix.cadenza.core.license.protection;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import de.gallanix.cadenza.core.license.LicenseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProtectionLicenseFactoryTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void refusesTheLicenceOfAConfigFolderWithOrWithoutKeyFile() throws IOException {
    File config = folder.newFolder("config");
    assertRefused(config, LicenseStatus.LICENSE_MISSING);
    // The key file holds plain text, not a valid key; try-with-resources closes the stream before
    // the factory reads the folder.
    try (FileOutputStream out = new FileOutputStream(new File(config, "cadenza.key"))) {
      out.write("Customer_Test CadenzaCore_UNLIMITED".getBytes("UTF-8"));
    }
    assertRefused(config, LicenseStatus.LICENSE_INVALID);
  }

  /**
   * Each licence has its own try, so a refusal of the first cannot hide an accepted second.
   */
  private static void assertRefused(File config, LicenseStatus expected) {
    ProtectionLicenseFactory factory = new ProtectionLicenseFactory(config, config);
    try {
      factory.getCadenzaProLicense();
      fail("licence accepted");
    }
    catch (LicenseException e) {
      assertSame(expected, e.getStatus());
    }
    try {
      factory.getCadenzaWebLicense();
      fail("licence accepted");
    }
    catch (LicenseException e) {
      assertSame(expected, e.getStatus());
    }
  }
}
