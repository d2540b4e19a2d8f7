/*
 * Checks that module initialization rejects a dependency cycle. Two modules, each naming the
 * other's class as a required dependency, are handed to ModuleInitializer, and perform has to
 * throw ConfigurationException. The platform is a dynamic proxy that answers getModules with an
 * empty list and every other call with null, so no real platform object is built.
 */
package de.gallanix.cadenza.core.config;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.module.IConfigurationFileDescription;
import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.IModuleObject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;

public class ModuleInitializerTest {

  @Test(expected = ConfigurationException.class)
  public void modulesThatRequireEachOtherAreReportedAsACycle() {
    ICadenzaPlatform platform = (ICadenzaPlatform) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] { ICadenzaPlatform.class },
        (proxy, method, args) -> method.getName().equals("getModules") ? Collections.emptyList() : null);
    new ModuleInitializer(new ArrayList<ModuleConfiguration>(Arrays.asList(
        new ModuleConfiguration(new First(), null),
        new ModuleConfiguration(new Second(), null))), platform).perform();
  }

  public static class First extends RequiringModule {
    public First() {
      super(Second.class);
    }
  }

  public static class Second extends RequiringModule {
    public Second() {
      super(First.class);
    }
  }

  private static class RequiringModule implements ICoreModule<Object, IModuleObject> {

    private final Class<?> required;

    /**
     * First and Second each pass the other's class here, which closes the cycle.
     */
    RequiringModule(Class<?> required) {
      this.required = required;
    }

    @Override
    public String[] getRequiredDependencies() {
      // The dependency is given as the binary class name, which for these nested classes includes
      // the outer class and a $ sign.
      return new String[] { required.getName() };
    }

    @Override
    public String[] getOptionalDependencies() {
      return null;
    }

    @Override
    public IConfigurationFileDescription getConfigurationFileDescription() {
      return null;
    }

    @Override
    public IModuleDescription getModuleDescription() {
      return null;
    }

    @Override
    public void initialize(IInitializationContext<Object> context) {
    }

    @Override
    public void setLocale(Locale locale) {
    }

    @Override
    public IModuleObject getModuleObject() {
      return null;
    }
  }
}
