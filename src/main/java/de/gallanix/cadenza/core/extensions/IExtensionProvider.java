package de.gallanix.cadenza.core.extensions;

/**
 * This interface is used to retrieve extension implementations from a given extension
 * registry.
 *
 * This is the extension point mechanism known from eclipse.
 *
 * @param <X> the generic of the specific extension implementations that will be retrieved
 */
@Deprecated
public interface IExtensionProvider<X extends IExtension> {

  /**
   * Get an extension implementation of the specified type.
   *
   * @param expectedClass the type of extension expected.
   * @return an extension implementation of the expected type, or
   *         <tt>null</tt> if no such implementation is available.
   */
  public <T extends X> T getExtension(Class<T> expectedClass);

  /**
   * Get an extension implementation of the specified type. Abort with an exception if no
   * such implementation is available.
   *
   * @param expectedClass the type of extension expected.
   * @return an extension implementation of the expected type.
   */

  public <T extends X> T getRequiredExtension(Class<T> expectedClass);

  /**
   * Get an array of all the registered extension implementations matching the specified
   * type.
   *
   * @param expectedClass the type of extensions expected.
   * @return an array of every registered extension matching the type.
   */
  public <T extends X> T[] getExtensions(Class<T> expectedClass);

  /**
   * Check if an extension implementation of the specified type is available.
   *
   * @param expectedClass the type of extension to test for.
   * @return
   * <tt>true</tt> if an extension implementation is available, <tt>false</tt> else.
   */
  public <T extends X> boolean isExtensionAvailable(Class<T> expectedClass);
}
