package de.gallanix.cadenza.core.util.data;

/**
 * Values are typed by their class key, so lookup needs no cast at the call site.
 */
public interface IAdditionalDataContainer<T extends IAdditionalData> {

  /**
   * returns an explicit Type checked subclass of T with specific id
   */
  public <X extends T> X getAdditionalData(Class<X> id);

  /**
   * id need not be strictly inheriting from the super class generic param, e.g.:
   * 
   * <pre>
   * public interface ISuperClassSub {
   * }
   * 
   * public interface ISuperClassSubSub extends ISuperClassSub {
   * }
   * 
   * AdditionalDataContainer&lt;ISuperClassSub&gt; container = new AdditionalDataContainer&lt;ISuperClassSub&gt;();
   * container.setAdditionalData(ISuperClassSubSub.class, new SubSuperClass());
   * </pre>
   */
  public <X extends T> void setAdditionalData(Class<X> id, X additionalData);

  /**
   * returns all stored values that are instances of the given type, whatever id they were set with
   */
  public <X extends T> X[] getAllData(Class<X> type);

}
