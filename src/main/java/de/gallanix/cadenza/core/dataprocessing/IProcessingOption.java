package de.gallanix.cadenza.core.dataprocessing;

import de.gallanix.cadenza.core.information.ICadenzaObject;

/**
 * Representation of a processing option. This option refers to a cadenza object of
 * the getCadenzaObject-method and contains a result id.
 */
public interface IProcessingOption {

  /**
   * Return the used cadenza object, if available.
   *
   * @return the cadenza object
   */
  public ICadenzaObject getCadenzaObject();

  /**
   * Return the corresponding result id.
   *
   * @return the result id
   */
  public String getResultId();

  /**
   * Sets the result id.
   *
   * @param resultId
   *          the used result id
   */
  public void setResultId(String resultId);

  /**
   * Returns <code>true</code>, if the option is able to provide the supplied
   * source object. In this case, the use of {@link #getSourceProviders(String)}
   * is recommended. If this method returns <code>false</code>, also
   * <code>null</code> will be returned from {@link #getSourceProviders(String)}.
   *
   * @param objectId
   *          the source object id that is requested.
   *
   * @return <code>true</code>, if the option provides the requested object
   */
  public boolean providesSource(String objectId);

  /**
   * Returns the array of object that the given source object id is associated
   * with. If the supplied object id is a unknown id, <code>null</code>
   * is returned.
   *
   * @param objectId
   *          the source object id to search the processing option for
   * @return the array of providers for the given object id
   */
  public INamedReportElementProvider[] getSourceProviders(String objectId);
}
