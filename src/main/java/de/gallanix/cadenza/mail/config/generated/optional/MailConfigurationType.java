package de.gallanix.cadenza.mail.config.generated.optional;

/**
 * Bound shape of the mail configuration. Each property has getter, setter, isSet and unset
 * methods. isSet tells an absent element apart from a default value, which matters for the
 * primitive smtpPort, because getSmtpPort cannot return null when the element is missing. Callers
 * that need a property to be optional, such as logFile in CadenzaMailModule, should test isSet
 * before reading it.
 */
public interface MailConfigurationType {

    /**
     * Unlike the other properties, baseConfiguration has no isSet or unset method, so a caller
     * cannot tell whether the element was present apart from what this getter returns.
     */
    String getBaseConfiguration();

    /**
     * No unset method exists for baseConfiguration, so this setter is the only way to change it
     * once it has been read.
     */
    void setBaseConfiguration(String value);

    /**
     * Gets the value of the smtpPort property.
     * 
     */
    int getSmtpPort();

    /**
     * Sets the value of the smtpPort property.
     * 
     */
    void setSmtpPort(int value);

    /**
     * Checks whether the smtpPort property is present.
     * 
     */
    boolean isSetSmtpPort();

    /**
     * Drops the smtpPort property.
     * 
     */
    void unsetSmtpPort();

    /**
     * Gets the value of the logFile property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getLogFile();

    /**
     * Sets the value of the logFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setLogFile(String value);

    /**
     * Checks whether the logFile property is present.
     * 
     */
    boolean isSetLogFile();

    /**
     * Drops the logFile property.
     * 
     */
    void unsetLogFile();

    /**
     * Gets the value of the admin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getAdmin();

    /**
     * Sets the value of the admin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setAdmin(String value);

    /**
     * Checks whether the admin property is present.
     * 
     */
    boolean isSetAdmin();

    /**
     * Drops the admin property.
     * 
     */
    void unsetAdmin();

    /**
     * Gets the value of the from property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getFrom();

    /**
     * Sets the value of the from property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setFrom(String value);

    /**
     * Checks whether the from property is present.
     * 
     */
    boolean isSetFrom();

    /**
     * Drops the from property.
     * 
     */
    void unsetFrom();

    /**
     * Gets the value of the smtpHost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getSmtpHost();

    /**
     * Sets the value of the smtpHost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setSmtpHost(String value);

    /**
     * Checks whether the smtpHost property is present.
     * 
     */
    boolean isSetSmtpHost();

    /**
     * Drops the smtpHost property.
     * 
     */
    void unsetSmtpHost();

}
