package de.gallanix.cadenza.core.license.protection;

/**
 * Key material for reading the licence file. This build carries no key, so no licence can be
 * read and the licence check refuses.
 */
class ProtectionSupport {

  /**
   * Package-private, so only the license protection package reads this field.
   */
  static final byte[] PRIVATE_KEY = new byte[0];
}
