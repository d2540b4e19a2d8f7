package net.gallanix.cadenza.pro.menu.config.generated.configuration.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MenuItemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MenuItemType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="printName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="toolTipText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="errorMessageText" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="menuItemGroup" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="action" type="{net.gallanix.cadenza.pro.menu.config}ActionType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MenuItemType", propOrder = {
    "printName",
    "toolTipText",
    "errorMessageText",
    "menuItemGroup",
    "action"
})
public class MenuItemType {

    // Every child is optional; any of these fields may be null after reading.
    protected String printName;
    protected String toolTipText;
    protected String errorMessageText;
    protected String menuItemGroup;
    // Null means the menu item has no action element at all.
    protected ActionType action;

    /**
     * Gets the value of the printName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrintName() {
        return printName;
    }

    /**
     * Sets the value of the printName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrintName(String value) {
        this.printName = value;
    }

    /**
     * Returns true if printName is set.
     * 
     */
    public boolean isSetPrintName() {
        // Only null counts as unset; an empty printName element returns true.
        return (this.printName!= null);
    }

    /**
     * Gets the value of the toolTipText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToolTipText() {
        return toolTipText;
    }

    /**
     * Sets the value of the toolTipText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToolTipText(String value) {
        this.toolTipText = value;
    }

    /**
     * Returns true if toolTipText is set.
     * 
     */
    public boolean isSetToolTipText() {
        return (this.toolTipText!= null);
    }

    /**
     * Gets the value of the errorMessageText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorMessageText() {
        return errorMessageText;
    }

    /**
     * Sets the value of the errorMessageText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorMessageText(String value) {
        this.errorMessageText = value;
    }

    /**
     * Returns true if errorMessageText is set.
     * 
     */
    public boolean isSetErrorMessageText() {
        return (this.errorMessageText!= null);
    }

    /**
     * Gets the value of the menuItemGroup property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMenuItemGroup() {
        return menuItemGroup;
    }

    /**
     * Sets the value of the menuItemGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMenuItemGroup(String value) {
        this.menuItemGroup = value;
    }

    /**
     * Returns true if menuItemGroup is set.
     * 
     */
    public boolean isSetMenuItemGroup() {
        return (this.menuItemGroup!= null);
    }

    /**
     * Gets the value of the action property.
     * 
     * @return
     *     possible object is
     *     {@link ActionType }
     *     
     */
    public ActionType getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     * 
     * @param value
     *     allowed object is
     *     {@link ActionType }
     *     
     */
    public void setAction(ActionType value) {
        this.action = value;
    }

    /**
     * Returns true if action is set.
     * 
     */
    public boolean isSetAction() {
        // A present action may still have neither selector nor statement call set.
        return (this.action!= null);
    }

}
