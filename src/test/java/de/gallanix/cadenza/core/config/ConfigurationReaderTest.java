/*
 * Reads XML configuration files from this class's package with default settings and checks the
 * generated objects, including which optional parts are set. Two broken files must both end in
 * ConfigurationException.
 */
package de.gallanix.cadenza.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.config.generated.IConfiguration;

import java.util.List;

import org.junit.Test;

public class ConfigurationReaderTest {

  /**
   * getResource resolves the name relative to this class's package and returns null, not an
   * exception, for a missing resource.
   */
  private Object read(String file) throws ConfigurationException {
    return new ConfigurationReader(new ConfigurationSettings())
        .getConfiguration(getClass().getResource(file), Configurator.BASE_PACKAGE);
  }

  @Test
  public void readsLanguageViewAndModules() throws Exception {
    IConfiguration configuration = (IConfiguration) read("cadenza-config.xml");
    assertEquals("de", configuration.getLanguage());
    assertEquals("Cadenza Test", configuration.getView().getTitle());
    assertTrue(configuration.getView().isShowFilterPanel());
    assertFalse(configuration.isSetUserRegistry());
    List<ConfigurationType.IModule> modules = configuration.getModules();
    assertEquals(2, modules.size());
    assertEquals("de.gallanix.cadenza.udk.UdkModule", modules.get(0).getModuleClass());
    assertEquals("udk-config.xml", modules.get(0).getConfigFile());
    assertEquals("de.gallanix.cadenza.mail.CadenzaMailModule", modules.get(1).getModuleClass());
    // The first module names a config file and the second does not, so both outcomes of the
    // optional attribute are covered.
    assertFalse(modules.get(1).isSetConfigFile());
  }

  @Test(expected = ConfigurationException.class)
  public void reportsUnknownElement() throws Exception {
    read("invalid-config.xml");
  }

  /**
   * Unlike the unknown element above, this file is not well-formed XML, yet it is reported with
   * the same exception type.
   */
  @Test(expected = ConfigurationException.class)
  public void reportsMalformedFile() throws Exception {
    read("malformed-config.xml");
  }
}
