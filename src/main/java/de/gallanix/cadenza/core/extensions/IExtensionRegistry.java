package de.gallanix.cadenza.core.extensions;

/**
 * This interface is used to register extension implementations of specific types.
 *
 * This is the extension point mechanism known from eclipse.
 *
 * @param <X> the generic of the specific extension implementations that will be registered
 */
@Deprecated
public interface IExtensionRegistry<X extends IExtension> {

  /**
   * Add an extension implementation of the specified type.
   * <p>
   * This will add the extension to a list of extensions of the same type. Thus if you
   * add more than one extension of the same type, consider using
   * {@link IExtensionProvider#getExtensions(Class)} to retrieve all of them and not just
   * one via {@link IExtensionProvider#getExtension(Class)}.
   *
   * @param idClass the type of extension expected.
   * @param extension the extension implementation that will be registered under the
   *          specified type.
   * @param <T> the type argument that the generic method will use
   */
  public <T extends X> void addExtension(Class<T> idClass, T extension);

  /**
   * <p>
   * Set a single extension implementation of the specified type.
   * If an extension of this type has been set or added previously, it
   * will be replaced. Use this method instead of the above method
   * {@link #addExtension(Class, IExtension)} if the number of implementations
   * on that type has to be restricted to exactly 1.
   *
   * @param idClass the type of extension expected, see
   *          {@link #addExtension(Class, IExtension)}.
   * @param extension the extension implementation that will be registered under the
   *          specified type, see {@link #addExtension(Class, IExtension)}.
   * @param <T> the type argument that the generic method will use.
   */
  public <T extends X> void setExtension(Class<T> idClass, T extension);
}
