package net.gallanix.commons.core.util;

/** Gives the key under which an object is kept. */
public interface IKeyProvider<K, V> {

  /**
   * The key is used to find the object again, so it should not change while the object is kept.
   */
  K getKey(V object);
}
