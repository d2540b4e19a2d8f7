/*
 * Generates keys for tables whose key has exactly one attribute, wrapping that attribute's value
 * for a row in an AtomicResultEntryKey. The constructor rejects any other key description: it logs
 * each attribute name and then throws a ConfigurationException.
 */
package de.gallanix.cadenza.resultentry;

import de.gallanix.cadenza.core.config.ConfigurationException;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.attributes.IKeyAttributeProvider;
import de.gallanix.lib.attribute.IAtomicAttributeDescription;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.Serializable;

public class AtomicResultEntryKeyGenerator extends AbstractResultEntryKeyGenerator {

  private static final Logger logger = Logging.getLogger(AtomicResultEntryKeyGenerator.class);

  public AtomicResultEntryKeyGenerator(ITableResult tableResult, IKeyAttributeProvider keyAttributeProvider,
                                       Class resultEntryKeyClass) {
    super(tableResult, keyAttributeProvider, resultEntryKeyClass);
    // Any count other than one, zero included, is rejected.
    if (getKeyAttributeDescription().getAtomicAttributeDescriptions().length != 1) {
      IAtomicAttributeDescription[] atomicAttributeDescriptions = getKeyAttributeDescription()
          .getAtomicAttributeDescriptions();
      logger.warn("KeyAttributeDescription contains more than one key:");
      for (int i = 0; i < atomicAttributeDescriptions.length; i++) {
        logger.warn(i + ":\t" + atomicAttributeDescriptions[i].getName());
      }
      throw new ConfigurationException(
          "Configuration Failure: Can use AtomicResultEntryKey only for atomic keys.");
    }

  }

  public IResultEntryKey generateKey(int index) {

    Object[] keyAttributeValues = getKeyAttributeProvider().getKeyAttributeValues(index);
    // Only the first value is used, and it must be Serializable or the cast throws
    // ClassCastException.
    Serializable value = (Serializable)keyAttributeValues[0];
    return new AtomicResultEntryKey(value);
  }

}
