package de.gallanix.cadenza.executecsv.config.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 *  &lt;complexType>
 *    &lt;complexContent>
 *      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *        &lt;sequence>
 *          &lt;element name="executeCsvTemplate" maxOccurs="unbounded">
 *            &lt;complexType>
 *              &lt;complexContent>
 *                &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                  &lt;sequence>
 *                    &lt;element name="printName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                    &lt;element name="iconFileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                    &lt;element name="commandTemplate" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                    &lt;element name="supportedObjectTypes">
 *                      &lt;complexType>
 *                        &lt;complexContent>
 *                          &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                            &lt;sequence>
 *                              &lt;element name="cadenzaObjectType" maxOccurs="unbounded">
 *                                &lt;complexType>
 *                                  &lt;simpleContent>
 *                                    &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *                                      &lt;attribute name="repositoryName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                                      &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="repositoryItem" />
 *                                    &lt;/extension>
 *                                  &lt;/simpleContent>
 *                                &lt;/complexType>
 *                              &lt;/element>
 *                            &lt;/sequence>
 *                          &lt;/restriction>
 *                        &lt;/complexContent>
 *                      &lt;/complexType>
 *                    &lt;/element>
 *                  &lt;/sequence>
 *                  &lt;attribute name="visibleColumnsOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *                &lt;/restriction>
 *              &lt;/complexContent>
 *            &lt;/complexType>
 *          &lt;/element>
 *        &lt;/sequence>
 *      &lt;/restriction>
 *    &lt;/complexContent>
 *  &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "templates" })
@XmlRootElement(name = "executeCsvConfiguration")
public class ExecuteCsvConfiguration {

  // Stays null until first read or unmarshalled content. getTemplates fills it lazily, so callers
  // never see null from the getter.
  @XmlElement(name = "executeCsvTemplate")
  protected List<ExecuteCsvConfiguration.ExecuteCsvTemplate> templates;

  /**
   * Gets the value of the templates property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the templates property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getTemplates().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ExecuteCsvConfiguration.ExecuteCsvTemplate }
   * 
   * 
   */
  public List<ExecuteCsvConfiguration.ExecuteCsvTemplate> getTemplates() {
    // Lazy creation lets callers add entries to the returned list directly. The list is live, not
    // a copy.
    if (this.templates == null) {
      this.templates = new ArrayList<ExecuteCsvConfiguration.ExecuteCsvTemplate>();
    }
    return this.templates;
  }

  /**
   * Returns true if templates is set.
   * 
   */
  public boolean isSetTemplates() {
    // An empty list counts as unset, the same as null. So after getTemplates() on a fresh object
    // this still returns false.
    return ((this.templates != null) && (!this.templates.isEmpty()));
  }

  // After this, the next getTemplates call creates a new empty list. References to the old list
  // are detached.
  public void unsetTemplates() {
    this.templates = null;
  }

  /**
   * <p>Java class for anonymous complex type.
   * 
   * <p>The following schema fragment specifies the expected content contained within this class.
   * 
   * <pre>
   *  &lt;complexType>
   *    &lt;complexContent>
   *      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *        &lt;sequence>
   *          &lt;element name="printName" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *          &lt;element name="iconFileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *          &lt;element name="commandTemplate" type="{http://www.w3.org/2001/XMLSchema}string"/>
   *          &lt;element name="supportedObjectTypes">
   *            &lt;complexType>
   *              &lt;complexContent>
   *                &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
   *                  &lt;sequence>
   *                    &lt;element name="cadenzaObjectType" maxOccurs="unbounded">
   *                      &lt;complexType>
   *                        &lt;simpleContent>
   *                          &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
   *                            &lt;attribute name="repositoryName" type="{http://www.w3.org/2001/XMLSchema}string" />
   *                            &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="repositoryItem" />
   *                          &lt;/extension>
   *                        &lt;/simpleContent>
   *                      &lt;/complexType>
   *                    &lt;/element>
   *                  &lt;/sequence>
   *                &lt;/restriction>
   *              &lt;/complexContent>
   *            &lt;/complexType>
   *          &lt;/element>
   *        &lt;/sequence>
   *        &lt;attribute name="visibleColumnsOnly" type="{http://www.w3.org/2001/XMLSchema}boolean" />
   *      &lt;/restriction>
   *    &lt;/complexContent>
   *  &lt;/complexType>
   * </pre>
   * 
   * 
   */
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = { "printName", "iconFileName", "commandTemplate", "supportedObjectTypes" })
  public static class ExecuteCsvTemplate {

    // All four elements are required by the schema. The fields can still be null when built in
    // code, which the isSet methods report.
    @XmlElement(required = true)
    protected String printName;
    @XmlElement(required = true)
    protected String iconFileName;
    @XmlElement(required = true)
    protected String commandTemplate;
    @XmlElement(required = true)
    protected ExecuteCsvConfiguration.ExecuteCsvTemplate.SupportedObjectTypes supportedObjectTypes;
    // Boxed so an absent attribute can be told apart from an explicit false.
    @XmlAttribute
    protected Boolean visibleColumnsOnly;

    /**
     * Gets the value of the printName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrintName() {
      return this.printName;
    }

    /**
     * Sets the value of the printName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrintName(final String value) {
      this.printName = value;
    }

    /**
     * Returns true if printName is set.
     * 
     */
    public boolean isSetPrintName() {
      return (this.printName != null);
    }

    /**
     * Gets the value of the iconFileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIconFileName() {
      return this.iconFileName;
    }

    /**
     * Sets the value of the iconFileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIconFileName(final String value) {
      this.iconFileName = value;
    }

    /**
     * Returns true if iconFileName is set.
     * 
     */
    public boolean isSetIconFileName() {
      return (this.iconFileName != null);
    }

    /**
     * Gets the value of the commandTemplate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommandTemplate() {
      return this.commandTemplate;
    }

    /**
     * Sets the value of the commandTemplate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommandTemplate(final String value) {
      this.commandTemplate = value;
    }

    /**
     * Returns true if commandTemplate is set.
     * 
     */
    public boolean isSetCommandTemplate() {
      return (this.commandTemplate != null);
    }

    /**
     * Gets the value of the supportedObjectTypes property.
     * 
     * @return
     *     possible object is
     *     {@link ExecuteCsvConfiguration.ExecuteCsvTemplate.SupportedObjectTypes }
     *     
     */
    public ExecuteCsvConfiguration.ExecuteCsvTemplate.SupportedObjectTypes getSupportedObjectTypes() {
      return this.supportedObjectTypes;
    }

    /**
     * Sets the value of the supportedObjectTypes property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExecuteCsvConfiguration.ExecuteCsvTemplate.SupportedObjectTypes }
     *     
     */
    public void setSupportedObjectTypes(
        final ExecuteCsvConfiguration.ExecuteCsvTemplate.SupportedObjectTypes value) {
      this.supportedObjectTypes = value;
    }

    /**
     * Returns true if supportedObjectTypes is set.
     * 
     */
    public boolean isSetSupportedObjectTypes() {
      return (this.supportedObjectTypes != null);
    }

    /**
     * Gets the value of the visibleColumnsOnly property.
     * 
     */
    public boolean isVisibleColumnsOnly() {
      // An absent attribute reads as false. Use isSetVisibleColumnsOnly to see whether it was
      // given.
      if (this.visibleColumnsOnly == null) {
        return false;
      } else {
        return this.visibleColumnsOnly;
      }
    }

    /**
     * Sets the value of the visibleColumnsOnly property.
     * 
     */
    public void setVisibleColumnsOnly(final boolean value) {
      // Any call marks the attribute as set, even with false. Only unsetVisibleColumnsOnly clears
      // it.
      this.visibleColumnsOnly = value;
    }

    /**
     * Returns true if visibleColumnsOnly is set.
     * 
     */
    public boolean isSetVisibleColumnsOnly() {
      return (this.visibleColumnsOnly != null);
    }

    public void unsetVisibleColumnsOnly() {
      this.visibleColumnsOnly = null;
    }

    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     *  &lt;complexType>
     *    &lt;complexContent>
     *      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *        &lt;sequence>
     *          &lt;element name="cadenzaObjectType" maxOccurs="unbounded">
     *            &lt;complexType>
     *              &lt;simpleContent>
     *                &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *                  &lt;attribute name="repositoryName" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                  &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="repositoryItem" />
     *                &lt;/extension>
     *              &lt;/simpleContent>
     *            &lt;/complexType>
     *          &lt;/element>
     *        &lt;/sequence>
     *      &lt;/restriction>
     *    &lt;/complexContent>
     *  &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "cadenzaObjectTypeList" })
    public static class SupportedObjectTypes {

      // Required with no upper bound, so valid XML has at least one entry. The field itself stays
      // null until read or filled.
      @XmlElement(name = "cadenzaObjectType", required = true)
      protected List<ExecuteCsvConfiguration.ExecuteCsvTemplate.SupportedObjectTypes.CadenzaObjectType> cadenzaObjectTypeList;

      /**
       * Gets the value of the cadenzaObjectTypeList property.
       * 
       * <p>
       * This accessor method returns a reference to the live list,
       * not a snapshot. Therefore any modification you make to the
       * returned list will be present inside the JAXB object.
       * This is why there is not a <CODE>set</CODE> method for the cadenzaObjectTypeList property.
       * 
       * <p>
       * For example, to add a new item, do as follows:
       * <pre>
       *    getCadenzaObjectTypeList().add(newItem);
       * </pre>
       * 
       * 
       * <p>
       * Objects of the following type(s) are allowed in the list
       * {@link ExecuteCsvConfiguration.ExecuteCsvTemplate.SupportedObjectTypes.CadenzaObjectType }
       * 
       * 
       */
      public List<ExecuteCsvConfiguration.ExecuteCsvTemplate.SupportedObjectTypes.CadenzaObjectType> getCadenzaObjectTypeList() {
        // Same lazy pattern as getTemplates. The returned list is live and never null.
        if (this.cadenzaObjectTypeList == null) {
          this.cadenzaObjectTypeList = new ArrayList<ExecuteCsvConfiguration.ExecuteCsvTemplate.SupportedObjectTypes.CadenzaObjectType>();
        }
        return this.cadenzaObjectTypeList;
      }

      /**
       * Returns true if cadenzaObjectTypeList is set.
       * 
       */
      public boolean isSetCadenzaObjectTypeList() {
        // An empty list reads as unset, so a list with zero entries cannot be told apart from a
        // missing one.
        return ((this.cadenzaObjectTypeList != null) && (!this.cadenzaObjectTypeList.isEmpty()));
      }

      public void unsetCadenzaObjectTypeList() {
        this.cadenzaObjectTypeList = null;
      }

      /**
       * <p>Java class for anonymous complex type.
       * 
       * <p>The following schema fragment specifies the expected content contained within this class.
       * 
       * <pre>
       *  &lt;complexType>
       *    &lt;simpleContent>
       *      &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
       *        &lt;attribute name="repositoryName" type="{http://www.w3.org/2001/XMLSchema}string" />
       *        &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" default="repositoryItem" />
       *      &lt;/extension>
       *    &lt;/simpleContent>
       *  &lt;/complexType>
       * </pre>
       * 
       * 
       */
      @XmlAccessorType(XmlAccessType.FIELD)
      @XmlType(name = "", propOrder = { "value" })
      public static class CadenzaObjectType {

        // The element's text content. The two attributes are held separately.
        @XmlValue
        protected String value;
        @XmlAttribute
        protected String repositoryName;
        @XmlAttribute
        protected String type;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
          return this.value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(final String value) {
          this.value = value;
        }

        /**
         * Returns true if value is set.
         * 
         */
        public boolean isSetValue() {
          return (this.value != null);
        }

        /**
         * Gets the value of the repositoryName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRepositoryName() {
          return this.repositoryName;
        }

        /**
         * Sets the value of the repositoryName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRepositoryName(final String value) {
          this.repositoryName = value;
        }

        /**
         * Returns true if repositoryName is set.
         * 
         */
        public boolean isSetRepositoryName() {
          return (this.repositoryName != null);
        }

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getType() {
          // The schema default applies only on read. The field stays null, so isSetType still
          // returns false and the default is not written back.
          if (this.type == null) {
            return "repositoryItem";
          } else {
            return this.type;
          }
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setType(final String value) {
          this.type = value;
        }

        /**
         * Returns true if type is set.
         * 
         */
        public boolean isSetType() {
          // Reports only an explicit value. A null field still reads as "repositoryItem" through
          // getType.
          return (this.type != null);
        }
      }
    }
  }
}
