/*
 * Adds nodes to a navigator tree for the object types it reports.
 */
package de.gallanix.cadenza.core.navigator;

public interface IRawNodeGenerator {
  public String[] getObjectTypes();

  public void addRawNodes(IRawNodeGeneratorContext context);
}
