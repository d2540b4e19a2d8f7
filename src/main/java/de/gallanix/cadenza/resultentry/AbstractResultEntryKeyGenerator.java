/*
 * Base for key generators that checks its inputs at construction and caches the table's key
 * attribute description for subclasses. The key class must be an IResultEntryKey, and the provider
 * must be key attributed. Subclasses then use the protected getters to build one key per row.
 */
package de.gallanix.cadenza.resultentry;

import de.gallanix.cadenza.core.result.IKeyAttributeDescription;
import de.gallanix.cadenza.core.result.ITableMetaData;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.attributes.IKeyAttributeProvider;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractResultEntryKeyGenerator implements IResultEntryKeyGenerator {

  private final IKeyAttributeDescription keyAttributeDescription;
  private final Class resultEntryKeyClass;
  private final IKeyAttributeProvider keyAttributeProvider;

  public AbstractResultEntryKeyGenerator(ITableResult tableResult, IKeyAttributeProvider keyAttributeProvider,
                                         Class resultEntryKeyClass) {
    this.keyAttributeProvider = keyAttributeProvider;
    // The key class is checked before any state that depends on it is stored.
    Ensure.ensureClassAssignableFrom(resultEntryKeyClass, IResultEntryKey.class);
    this.resultEntryKeyClass = resultEntryKeyClass;
    Ensure
        .ensureArgumentTrue("TableResult is not key attributed.", keyAttributeProvider.isKeyAttributed());
    ITableMetaData tableMetaData = tableResult.getMetaData();
    // The description comes from the table metadata, while row values come later from the
    // provider, so both must list key attributes in the same order.
    keyAttributeDescription = tableMetaData.getKeyAttributeDescription();

  }

  protected IKeyAttributeDescription getKeyAttributeDescription() {
    return keyAttributeDescription;
  }

  protected Class getResultEntryKeyClass() {
    return resultEntryKeyClass;
  }

  protected IKeyAttributeProvider getKeyAttributeProvider() {
    return keyAttributeProvider;
  }

}
