/*
 * Supplies repository descriptors as an array, taking no arguments.
 */
package de.gallanix.cadenza.core.server;

import de.gallanix.cadenza.core.repository.repositories.IRepositoryDescriptor;

public interface IRepositoryDescriptorRetriever {
  IRepositoryDescriptor[] readRepositoryDescriptors();
}
