package net.gallanix.cadenza.pro.menu.config.generated.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One configured menu item. The print name and action are required in XML. The tooltip, error text
 * and group may be null and are passed on to the actions unchanged.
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

  // Required only in the schema. The unmarshaller does not enforce it, so the field may still be
  // null.
  @XmlElement(required = true)
  protected String printName;
  protected String toolTipText;
  protected String errorMessageText;
  // Free-form group key. Nothing here checks that it matches other items.
  protected String menuItemGroup;
  @XmlElement(required = true)
  protected ActionType action;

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
   * Gets the value of the toolTipText property.
   * 
   * @return possible object is {@link String }
   */
  public String getToolTipText() {
    return toolTipText;
  }

  /**
   * Sets the value of the toolTipText property.
   * 
   * @param value allowed object is {@link String }
   */
  public void setToolTipText(String value) {
    this.toolTipText = value;
  }

  /**
   * Gets the value of the errorMessageText property.
   * 
   * @return possible object is {@link String }
   */
  public String getErrorMessageText() {
    return errorMessageText;
  }

  /**
   * Sets the value of the errorMessageText property.
   * 
   * @param value allowed object is {@link String }
   */
  public void setErrorMessageText(String value) {
    this.errorMessageText = value;
  }

  /**
   * Gets the value of the menuItemGroup property.
   * 
   * @return possible object is {@link String }
   */
  public String getMenuItemGroup() {
    return menuItemGroup;
  }

  /**
   * Sets the value of the menuItemGroup property.
   * 
   * @param value allowed object is {@link String }
   */
  public void setMenuItemGroup(String value) {
    this.menuItemGroup = value;
  }

  /**
   * Gets the value of the action property.
   * 
   * @return possible object is {@link ActionType }
   */
  public ActionType getAction() {
    return action;
  }

  /**
   * Sets the value of the action property.
   * 
   * @param value allowed object is {@link ActionType }
   */
  public void setAction(ActionType value) {
    this.action = value;
  }

  /**
   * Checks whether the printName property is set.
   */
  public boolean isSetPrintName() {
    return (this.printName != null);
  }

  /**
   * Checks whether the toolTipText property is set.
   */
  public boolean isSetToolTipText() {
    return (this.toolTipText != null);
  }

  /**
   * Checks whether the errorMessageText property is set.
   */
  public boolean isSetErrorMessageText() {
    return (this.errorMessageText != null);
  }

  /**
   * Checks whether the menuItemGroup property is set.
   */
  public boolean isSetMenuItemGroup() {
    return (this.menuItemGroup != null);
  }

  /**
   * Checks whether the action property is set.
   */
  public boolean isSetAction() {
    return (this.action != null);
  }

}
