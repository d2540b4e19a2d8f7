package net.gallanix.cadenza.pro.menu.config.generated.configuration.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ActionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ActionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="selector" type="{net.gallanix.cadenza.pro.menu.config}SelectorType" minOccurs="0"/>
 *         &lt;element name="statmentCall" type="{net.gallanix.cadenza.pro.menu.config}StatmentCallType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActionType", propOrder = {
    "selector",
    "statmentCall"
})
public class ActionType {

    // Both elements are optional in the schema, so either field may stay null after unmarshalling;
    // callers check isSetSelector or isSetStatmentCall first.
    protected SelectorType selector;
    // With FIELD access the field name is the XML element name, so the spelling "statmentCall"
    // must match the schema and existing files.
    protected StatmentCallType statmentCall;

    /**
     * Gets the value of the selector property.
     * 
     * @return
     *     possible object is
     *     {@link SelectorType }
     *     
     */
    public SelectorType getSelector() {
        return selector;
    }

    /**
     * Sets the value of the selector property.
     * 
     * @param value
     *     allowed object is
     *     {@link SelectorType }
     *     
     */
    public void setSelector(SelectorType value) {
        this.selector = value;
    }

    /**
     * Returns true if selector is set.
     * 
     */
    public boolean isSetSelector() {
        // Null means the element was absent; no unset method exists, so setting null is the only
        // way to clear it.
        return (this.selector!= null);
    }

    /**
     * Gets the value of the statmentCall property.
     * 
     * @return
     *     possible object is
     *     {@link StatmentCallType }
     *     
     */
    public StatmentCallType getStatmentCall() {
        return statmentCall;
    }

    /**
     * Sets the value of the statmentCall property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatmentCallType }
     *     
     */
    public void setStatmentCall(StatmentCallType value) {
        this.statmentCall = value;
    }

    /**
     * Returns true if statmentCall is set.
     * 
     */
    public boolean isSetStatmentCall() {
        // Null here means no statement call; a present but empty element still yields a non-null
        // object and returns true.
        return (this.statmentCall!= null);
    }

}
