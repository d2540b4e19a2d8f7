package net.gallanix.cadenza.pro.menu.config.generated.configuration.optional;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="baseConfiguration" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="menu" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="printName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                   &lt;element name="mnemonic" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                   &lt;element name="menuItem" type="{net.gallanix.cadenza.pro.menu.config}MenuItemType" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "baseConfiguration",
    "menu"
})
@XmlRootElement(name = "cadenzaMenuProConfiguration")
public class ICadenzaMenuProConfiguration {

    // Required in the schema, but JAXB does not reject a missing element on unmarshal without a
    // schema, so this can still be null.
    @XmlElement(required = true)
    protected String baseConfiguration;
    // Stays null until getMenu is first called or a menu element is read; code should go through
    // getMenu rather than the field.
    protected List<Menu> menu;

    /**
     * Gets the value of the baseConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaseConfiguration() {
        return baseConfiguration;
    }

    /**
     * Sets the value of the baseConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaseConfiguration(String value) {
        this.baseConfiguration = value;
    }

    /**
     * Gets the value of the menu property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the menu property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMenu().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ICadenzaMenuProConfiguration.Menu }
     * 
     * 
     */
    public List<Menu> getMenu() {
        // Lazy creation means getMenu never returns null, but calling it changes the state from
        // unset to an empty list.
        if (menu == null) {
            menu = new ArrayList<Menu>();
        }
        return menu;
    }

    /**
     * Returns true if menu is set.
     * 
     */
    public boolean isSetMenu() {
        // An empty list counts as unset, so isSetMenu is false both after unsetMenu and after
        // getMenu on a file with no menu.
        return ((this.menu!= null)&&(!this.menu.isEmpty()));
    }

    /**
     * Unsets the menu property to null.
     * This call has the same behavior as an unset
     * method in the CORBA/IDL language binding specified in CORBA V2.3.1
     * ptc/99-10-07 Section 1.23.2. A method of the
     * form <i>boolean</i> isSet<i>PropertyName</i> can be used
     * to determine if a value was explicitly set or not
     * on the instance using the API
     * <p>The unset method has OMG defined semantics as specified in CORBA V2.3.1
     * ptc/99-10-07 1.23.2 when a non-local value type
     * is associated with a property. In particular it causes the value stored for
     * the property to become null.
     * <p>XSD defined default values as described in the class definition are treated like
     * any other explicitly set values. Therefore to get the implementation designers
     * will force that the default is set. To be clear the unset method is used for the purpose
     * of unsetting a "fixed" value.
     * 
     */
    public void unsetMenu() {
        // Drops the live list; any reference obtained earlier from getMenu is detached and later
        // changes to it are lost.
        this.menu = null;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="printName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="mnemonic" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *         &lt;element name="menuItem" type="{net.gallanix.cadenza.pro.menu.config}MenuItemType" maxOccurs="unbounded" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "printName",
        "mnemonic",
        "menuItem"
    })
    public static class Menu {

        // All three children are optional, so each may be null in a menu read from a file.
        protected String printName;
        protected String mnemonic;
        // Element order on output follows propOrder: printName, mnemonic, then each menuItem.
        protected List<MenuItemType> menuItem;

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
            return (this.printName!= null);
        }

        /**
         * Gets the value of the mnemonic property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMnemonic() {
            return mnemonic;
        }

        /**
         * Sets the value of the mnemonic property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMnemonic(String value) {
            this.mnemonic = value;
        }

        /**
         * Returns true if mnemonic is set.
         * 
         */
        public boolean isSetMnemonic() {
            return (this.mnemonic!= null);
        }

        /**
         * Gets the value of the menuItem property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the menuItem property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getMenuItem().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link MenuItemType }
         * 
         * 
         */
        public List<MenuItemType> getMenuItem() {
            // Same lazy rule as getMenu: never null, and a call creates an empty list in place of
            // null.
            if (menuItem == null) {
                menuItem = new ArrayList<MenuItemType>();
            }
            return menuItem;
        }

        /**
         * Returns true if menuItem is set.
         * 
         */
        public boolean isSetMenuItem() {
            // An empty list and a null list both report false here.
            return ((this.menuItem!= null)&&(!this.menuItem.isEmpty()));
        }

        /**
         * Unsets the menuItem property to null.
         * This call has the same behavior as an unset
         * method in the CORBA/IDL language binding specified in CORBA V2.3.1
         * ptc/99-10-07 Section 1.23.2. A method of the
         * form <i>boolean</i> isSet<i>PropertyName</i> can be used
         * to determine if a value was explicitly set or not
         * on the instance using the API
         * <p>The unset method has OMG defined semantics as specified in CORBA V2.3.1
         * ptc/99-10-07 1.23.2 when a non-local value type
         * is associated with a property. In particular it causes the value stored for
         * the property to become null.
         * <p>XSD defined default values as described in the class definition are treated like
         * any other explicitly set values. Therefore to get the implementation designers
         * will force that the default is set. To be clear the unset method is used for the purpose
         * of unsetting a "fixed" value.
         * 
         */
        public void unsetMenuItem() {
            // Lists handed out earlier no longer belong to this menu after this call.
            this.menuItem = null;
        }

    }

}
