package de.gallanix.cadenza.core.util.data;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

/**
 * Holds at most one value per class key, and setting the same key again replaces the earlier
 * value.
 */
public class AdditionalDataContainer<T extends IAdditionalData> implements IAdditionalDataContainer<T> {

  /**
   * Keys are exact classes, so a value stored under a subinterface is not found by its
   * superinterface.
   */
  private final Map<Class<? extends T>, T> data = new HashMap<>();

  /**
   * id need not be strictly inheriting from the super class generic param, e.g.:
   * 
   * <pre>
   * public interface IAdditionalDataA {
   * }
   * 
   * public interface IAdditionalDataB extends IAdditionalDataA {
   * }
   * 
   * AdditionalDataContainer&lt;IAdditionalDataA&gt; container = new AdditionalDataContainer&lt;IAdditionalDataA&gt;();
   * container.setAdditionalData(IAdditionalDataB.class, new AdditionalDataTypeB());
   * </pre>
   */
  @Override
  public <X extends T> void setAdditionalData(Class<X> id, X additionalData) {
    Ensure.ensureArgumentNotNull(id);
    // A null value is allowed, and storing one makes later lookups return null as if nothing was
    // set.
    data.put(id, additionalData);
  }

  /**
   * returns an explicit Type checked subclass of T with specific id
   */
  @Override
  public <X extends T> X getAdditionalData(Class<X> id) {
    Ensure.ensureArgumentNotNull(id);
    // The unchecked cast holds because setAdditionalData ties each key to a value of its own type.
    return (X) data.get(id);
  }

  @Override
  public <X extends T> X[] getAllData(Class<X> type) {
    Ensure.ensureArgumentNotNull(type);
    List<X> all = new ArrayList<>();
    for (T value : data.values()) {
      if (type.isInstance(value)) {
        all.add(type.cast(value));
      }
    }
    return all.toArray((X[]) Array.newInstance(type, all.size()));
  }

}
