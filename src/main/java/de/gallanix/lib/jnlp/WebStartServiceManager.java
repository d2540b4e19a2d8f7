package de.gallanix.lib.jnlp;

import javax.jnlp.BasicService;
import javax.jnlp.ServiceManager;
import javax.jnlp.UnavailableServiceException;

public class WebStartServiceManager implements IWebStartServiceManager {

  public static final String SERVICE_MANAGER_CLASS_NAME = "javax.jnlp.ServiceManager";

  /**
   * Replaceable for tests so the presence of the JNLP classes can be simulated.
   */
  private ClassLoader classLoader;
  {
    classLoader = getClass().getClassLoader();
  }

  @Override
  public BasicService lookUpBasicService() throws WebStartServiceUnavailableException {
    try {
      // Should only be tried if ServiceManager class is available
      Class.forName(SERVICE_MANAGER_CLASS_NAME, true, classLoader);
    }
    catch (ClassNotFoundException e) {
      throw new WebStartServiceUnavailableException(e);
    }
    // Only reached once the ServiceManager class is known to load.
    return BasicServiceLookup.lookUpService();
  }

  public void setTestClassLoader(ClassLoader classLoader) {
    this.classLoader = classLoader;
  }

  /*
   * Split the reference to the ServiceManager class so another class will be loaded for 
   * looking up the BasicService (and a failed lookup, caused by a missing ServiceManager class 
   * will be recognized).
   */
  static class BasicServiceLookup {
    static BasicService lookUpService() throws WebStartServiceUnavailableException {
      try {
        return (BasicService) ServiceManager.lookup(BasicService.class.getName());
      }
      catch (UnavailableServiceException e) {
        throw new WebStartServiceUnavailableException(e);
      }
    }
  }
}
