/*
 * Registers beans with the platform MBean server under a name built from the bean's simple class
 * name and the installation name given at construction. A failure inside the try, such as a
 * malformed name or an already used name, is logged and swallowed, so it never reaches the caller.
 */
package de.gallanix.cadenza.core.jmx;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.lang.management.ManagementFactory;

import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class JmxRegistry implements IJmxRegistry {

  private final static Logger log = Logging.getLogger(JmxRegistry.class);

  private final String installationName;

  public JmxRegistry(String installationName) {
    this.installationName = installationName;
  }

  @Override
  public void registerMBean(Object mBean) {
    Class<? extends Object> beanClass = mBean.getClass();
    try {
      ObjectName name = createObjectName(installationName, beanClass);
      MBeanServer server = ManagementFactory.getPlatformMBeanServer();
      server.registerMBean(mBean, name);
    }
    catch (Exception e) {
      log.error("Problem registering JMX Controller " + beanClass.getSimpleName(), e);
    }
  }

  public static ObjectName createObjectName(String cadenzaInstallationName, Class<? extends Object> beanClass)
      throws MalformedObjectNameException {
    String beanName = beanClass.getSimpleName();
    // Two beans of the same class in one installation get the same name, so the second
    // registration fails and is only logged.
    return new ObjectName("de.gallanix.cadenza:type=" + beanName + ",name=" + cadenzaInstallationName);
  }
}
