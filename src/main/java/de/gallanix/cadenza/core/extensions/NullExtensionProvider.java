/*
 * Provider that holds no extensions. Availability is always false and getExtension returns null.
 * getExtensions returns an empty array of the requested type. getRequiredExtension fails through
 * Ensure, with the type name in its message.
 */
package de.gallanix.cadenza.core.extensions;

import java.lang.reflect.Array;

import net.gallanix.commons.core.util.Ensure;

@Deprecated
public class NullExtensionProvider<X extends IExtension> implements IExtensionProvider<X> {

  @Override
  public <T extends X> boolean isExtensionAvailable(Class<T> expectedClass) {
    return false;
  }

  @Override
  public <T extends X> T getRequiredExtension(Class<T> expectedClass) {
    Ensure.ensureTrue("no extension registered: " + expectedClass.getName(), false);
    return null;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends X> T[] getExtensions(Class<T> expectedClass) {
    return (T[]) Array.newInstance(expectedClass, 0);
  }

  @Override
  public <T extends X> T getExtension(Class<T> expectedClass) {
    return null;
  }
}
