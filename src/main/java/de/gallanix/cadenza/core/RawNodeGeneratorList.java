/*
 * Keeps raw node generators in insertion order, logs each addition at debug level and returns them
 * as array snapshots.
 */
package de.gallanix.cadenza.core;

import de.gallanix.cadenza.core.navigator.IRawNodeGenerator;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorList;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.ArrayList;
import java.util.List;

public class RawNodeGeneratorList implements IRawNodeGeneratorList {
  private static final Logger logger = Logging.getLogger(RawNodeGeneratorList.class);

  private final List<IRawNodeGenerator> rawNodeGenerators = new ArrayList<IRawNodeGenerator>();

  @Override
  public void addRawNodeGenerator(IRawNodeGenerator rawNodeGenerator) {
    logger.debug("Adding raw node generator " + rawNodeGenerator); //$NON-NLS-1$
    // Neither duplicates nor null are filtered, so the same generator can appear twice.
    rawNodeGenerators.add(rawNodeGenerator);
  }

  @Override
  public IRawNodeGenerator[] getRawNodeGenerators() {
    // A new array on each call, so later additions leave earlier results unchanged and callers
    // cannot alter the list.
    return rawNodeGenerators.toArray(new IRawNodeGenerator[rawNodeGenerators.size()]);
  }
}
