package net.gallanix.lib.jaxb;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import net.gallanix.commons.core.collection.SoftHashMap;

/**
 * Helpers for jaxb contexts
 * 
 */

public class JaxbUtilities {

  /**
   * Soft values let the garbage collector drop contexts under memory pressure; a dropped one is
   * simply rebuilt.
   */
  private static SoftHashMap<String, JAXBContext> jaxbContextCache = new SoftHashMap<String, JAXBContext>();

  /**
   * Retrieves / creates jaxb-Context according to specified package
   * 
   * @param packageName
   *          The marshalling package namespace.
   * @throws JAXBException
   */
  public static synchronized JAXBContext createJaxbContext(String packageName) throws JAXBException {
    JAXBContext jaxbContext = jaxbContextCache.get(packageName);
    if (jaxbContext == null) {
      // The class loader of this class must see the generated package, or creation fails.
      jaxbContext = JAXBContext.newInstance(packageName, JaxbUtilities.class.getClassLoader());
      jaxbContextCache.put(packageName, jaxbContext);
    }
    return jaxbContext;
  }

}
