package de.gallanix.lib.resources.language;

import java.util.HashMap;
import java.util.Map;

/**
 * Global registry of string handlers keyed by module object, using equals and hashCode; it is a
 * plain HashMap with no synchronisation.
 */
public class LanguageResources {

  private static Map<Object, IStringResourceHandler> resourceHandlers = new HashMap<Object, IStringResourceHandler>();

  private LanguageResources() {
    super();
  }

  public static void setResourceHandler(Object module, IStringResourceHandler handler) {
    resourceHandlers.put(module, handler);
  }

  /**
   * Never returns null: an unknown module gets a PropertyResourceHandler with no properties, which
   * is then remembered and answers every key as "#key#".
   */
  public static IStringResourceHandler getResourceHandler(Object module) {
    // create actually unbound resource handler
    if (!containsResourceHandlerFor(module)) {
      // yet no language files were set for the app: return empty handler
      resourceHandlers.put(module, new PropertyResourceHandler());
    }
    return resourceHandlers.get(module);
  }

  public static boolean containsResourceHandlerFor(Object module) {
    return resourceHandlers.containsKey(module);
  }
}
