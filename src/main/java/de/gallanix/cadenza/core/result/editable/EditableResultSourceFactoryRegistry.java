/*
 * Maps each type string to one factory and dispatches on it. createResultSource looks up the
 * factory by the data's type, and createResultSourceExecutor looks it up by the source's type. A
 * source can therefore only get an executor if a factory is registered under the type the source
 * reports.
 */
package de.gallanix.cadenza.core.result.editable;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class EditableResultSourceFactoryRegistry {

  private final Map<String, IEditableResultSourceFactory<? extends IEditableResultSource, ? extends IEditableResultSourceData>> factories =
      new HashMap<String, IEditableResultSourceFactory<? extends IEditableResultSource, ? extends IEditableResultSourceData>>();

  public void addResultSourceFactory(
      IEditableResultSourceFactory<? extends IEditableResultSource, ? extends IEditableResultSourceData> factory) {
    // Checks that no factory is registered under this type yet before storing it, so each type
    // keeps a single factory.
    Ensure.ensureNull(factories.get(factory.getType()));
    factories.put(factory.getType(), factory);
  }

  public <T extends IEditableResultSourceData> IEditableResultSource createResultSource(
      DataSourceCategory dataSourceCategory,
      T resultSourceData,
      AttributeContext attributeContext)
      throws ExecutionFailedException {
    // The raw factory type lets the generic data pass without a cast; the factory found under the
    // data's type must accept that data's class.
    IEditableResultSourceFactory factory = getFactory(resultSourceData.getType());
    Ensure.ensureNotNull(factory);
    return factory.createResultSource(dataSourceCategory, resultSourceData, attributeContext);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  private IEditableResultSourceFactory getFactory(String type) {
    return factories.get(type);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public IEditableResultSourceExecutor createResultSourceExecutor(
      IEditableResultSource resultSource)
      throws ExecutionFailedException {
    // Same lookup as createResultSource, keyed by the source's own type; an unregistered type
    // fails the not-null check.
    IEditableResultSourceFactory factory = getFactory(resultSource.getType());
    Ensure.ensureNotNull(factory);
    return factory.createResultSourceExecutor(resultSource);
  }
}
