package net.gallanix.cadenza.pro.menu.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.gallanix.cadenza.core.config.ConfigurationReader;
import de.gallanix.cadenza.core.config.ConfigurationSettings;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.module.CadenzaProModuleObject;
import de.gallanix.cadenza.pro.module.menu.IMenuFactory;

import java.lang.reflect.Proxy;
import java.util.Iterator;

import javax.swing.JMenu;

import org.junit.Test;

public class CadenzaConfigurableMenuProModuleTest {

  /** A platform or context that answers only the module object, the platform and the configuration. */
  private static <T> T fake(Class<T> type, Object moduleObject, Object platform, Object configuration) {
    // A dynamic proxy implements the interface with only the three getters the module needs, plus
    // toString.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "getModuleObject": return moduleObject;
            case "getPlatform": return platform;
            case "getConfiguration": return configuration;
            case "toString": return type.getSimpleName();
            // Any other call fails at once, so the test breaks if the module starts using more of
            // the platform or context.
            default: throw new UnsupportedOperationException(method.getName());
          }
        }));
  }

  @Test
  public void buildsGroupedMenuFromConfiguration() throws Exception {
    CadenzaConfigurableMenuProModule module = new CadenzaConfigurableMenuProModule();
    // The XML file is read from the test class's package and parsed with the module's own
    // configuration package.
    Object configuration = new ConfigurationReader(new ConfigurationSettings()).getConfiguration(
        getClass().getResource("menu-config.xml"),
        module.getConfigurationFileDescription().getConfigurationPackage());
    CadenzaProModuleObject proModuleObject = new CadenzaProModuleObject();
    // The platform returns the same module object as the context, so menus registered during
    // initialization are the ones read below.
    IProPlatform platform = fake(IProPlatform.class, proModuleObject, null, null);

    module.initialize(fake(IInitializationContext.class, proModuleObject, platform, configuration));

    // The first factory in the registry builds the menu; it is created against the fake platform.
    Iterator<IMenuFactory> factories = proModuleObject.getMenuRegistry().getMenuFactories().iterator();
    JMenu menu = factories.next().createMenu(platform);
    assertEquals("Extras", menu.getText());
    // The char 'X' is compared with the int mnemonic, so it must equal the key code 88.
    assertEquals('X', menu.getMnemonic());
    // group A (first and third item), separator, group B
    assertEquals(4, menu.getItemCount());
    assertEquals("Messstellen", menu.getItem(0).getText());
    assertEquals("Pegel", menu.getItem(1).getText());
    // JMenu.getItem returns null for the separator, because a separator is not a JMenuItem.
    assertNull(menu.getItem(2));
    assertEquals("Abgleich", menu.getItem(3).getText());
    // The tooltip for the item also comes from the configuration.
    assertEquals("Startet den Abgleich", menu.getItem(3).getToolTipText());
  }
}
