package net.gallanix.cadenza.pro.menu.config.generated.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element cadenzaMenuProConfiguration, holding an ordered list of menus.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "menu"
})
@XmlRootElement(name = "cadenzaMenuProConfiguration")
public class ICadenzaMenuProConfiguration {

  // Stays null until getMenu is first called or the unmarshaller fills it.
  protected List<Menu> menu;

  /**
   * Gets the value of the menu property. This accessor method returns a reference to the live
   * list, not a snapshot. Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the menu
   * property. For example, to add a new item, do as follows:
   * 
   * <pre>
   * getMenu().add(newItem);
   * </pre>
   * 
   * Objects of the following type(s) are allowed in the list {@link Menu }
   */
  public List<Menu> getMenu() {
    // Lazy creation means getMenu never returns null, but calling it makes isSetMenu still false
    // until an item is added.
    if (menu == null) {
      menu = new ArrayList<Menu>();
    }
    return this.menu;
  }

  /**
   * Checks whether the menu property is set and not empty.
   */
  public boolean isSetMenu() {
    // An empty list counts as unset, the same as null.
    return ((this.menu != null) && (!this.menu.isEmpty()));
  }

  // Resets to null. The next getMenu call gives a fresh empty list, and references to the old list
  // no longer affect this object.
  public void unsetMenu() {
    this.menu = null;
  }

  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "printName",
      "mnemonic",
      "menuItem"
  })
  public static class Menu {

    @XmlElement(required = true)
    protected String printName;
    // Plain string with no length check; a value longer than one character is kept as is.
    protected String mnemonic;
    @XmlElement(required = true)
    protected List<MenuItemType> menuItem;

    /**
     * Gets the value of the printName property.
     * 
     * @return possible object is {@link String }
     */
    public String getPrintName() {
      return printName;
    }

    /**
     * Sets the value of the printName property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setPrintName(String value) {
      this.printName = value;
    }

    /**
     * Gets the value of the mnemonic property.
     * 
     * @return possible object is {@link String }
     */
    public String getMnemonic() {
      return mnemonic;
    }

    /**
     * Sets the value of the mnemonic property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setMnemonic(String value) {
      this.mnemonic = value;
    }

    /**
     * Gets the value of the menuItem property. This accessor method returns a reference to the
     * live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * menuItem property. For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMenuItem().add(newItem);
     * </pre>
     * 
     * Objects of the following type(s) are allowed in the list {@link MenuItemType }
     */
    public List<MenuItemType> getMenuItem() {
      // Same lazy creation as the root list, so getMenuItem never returns null.
      if (menuItem == null) {
        menuItem = new ArrayList<MenuItemType>();
      }
      return this.menuItem;
    }

    /**
     * Checks whether the printName property is set.
     */
    public boolean isSetPrintName() {
      return (this.printName != null);
    }

    /**
     * Checks whether the mnemonic property is set.
     */
    public boolean isSetMnemonic() {
      return (this.mnemonic != null);
    }

    /**
     * Checks whether the menuItem property is set and not empty.
     */
    public boolean isSetMenuItem() {
      // An empty item list reads as unset, even though the schema marks it required.
      return ((this.menuItem != null) && (!this.menuItem.isEmpty()));
    }

    public void unsetMenuItem() {
      this.menuItem = null;
    }

  }
}
