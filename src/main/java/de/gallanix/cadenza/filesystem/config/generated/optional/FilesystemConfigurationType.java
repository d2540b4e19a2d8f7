package de.gallanix.cadenza.filesystem.config.generated.optional;

/**
 * Java content class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this java content object.
 * <p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}baseConfiguration"/>
 *         &lt;element ref="{}restrictionRoot" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
public interface FilesystemConfigurationType {

  /**
   * Get the 'BaseConfiguration' element value.
   * 
   * @return
   *     possible object is
   *     {@link String }
   */
  public String getBaseConfiguration();

  /**
   * Set the 'BaseConfiguration' element value.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   */
  public void setBaseConfiguration(String value);

  /**
   * Get the 'RestrictionRoot' element value.
   * 
   * @return
   *     possible object is
   *     {@link String }
   */
  public String getRestrictionRoot();

  /**
   * Set the 'RestrictionRoot' element value.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   */
  public void setRestrictionRoot(String value);

  /**
   * Check if 'restrictionRoot' is set.
   * 
   * @return <tt>true</tt> if set.
   */
  public boolean isSetRestrictionRoot();

  /**
   * Unset the 'restrictionRoot' element.
   * 
   * @see #isSetRestrictionRoot()
   */
  public void unsetRestrictionRoot();

}
