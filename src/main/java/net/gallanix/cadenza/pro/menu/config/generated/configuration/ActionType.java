package net.gallanix.cadenza.pro.menu.config.generated.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A menu item action. Either child element may be absent. Each is null when unset, and both can be
 * set at once, so callers must decide which one wins.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActionType", propOrder = {
    "selector",
    "statmentCall"
})
public class ActionType {

  // The element name is "statmentCall" as spelled, and propOrder fixes selector before it in the
  // XML.
  protected SelectorType selector;
  protected StatmentCallType statmentCall;

  /**
   * Gets the value of the selector property.
   * 
   * @return possible object is {@link SelectorType }
   */
  public SelectorType getSelector() {
    return selector;
  }

  /**
   * Sets the value of the selector property.
   * 
   * @param value allowed object is {@link SelectorType }
   */
  public void setSelector(SelectorType value) {
    this.selector = value;
  }

  /**
   * Gets the value of the statmentCall property.
   * 
   * @return possible object is {@link StatmentCallType }
   */
  public StatmentCallType getStatmentCall() {
    return statmentCall;
  }

  /**
   * Sets the value of the statmentCall property.
   * 
   * @param value allowed object is {@link StatmentCallType }
   */
  public void setStatmentCall(StatmentCallType value) {
    this.statmentCall = value;
  }

  /**
   * Checks whether the selector property is set.
   */
  public boolean isSetSelector() {
    return (this.selector != null);
  }

  /**
   * Checks whether the statmentCall property is set.
   */
  public boolean isSetStatmentCall() {
    return (this.statmentCall != null);
  }

}
