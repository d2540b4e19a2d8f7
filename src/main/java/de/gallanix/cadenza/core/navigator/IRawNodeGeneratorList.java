/*
 * Collects raw node generators, added one at a time and returned as an array.
 */
package de.gallanix.cadenza.core.navigator;

public interface IRawNodeGeneratorList {

  public void addRawNodeGenerator(IRawNodeGenerator rawNodeGenerator);

  public IRawNodeGenerator[] getRawNodeGenerators();
}
