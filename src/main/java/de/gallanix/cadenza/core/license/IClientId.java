package de.gallanix.cadenza.core.license;

/**
 * Objects that implement this interface act as a client node id for license purposes.
 *
 */
public interface IClientId {

}
