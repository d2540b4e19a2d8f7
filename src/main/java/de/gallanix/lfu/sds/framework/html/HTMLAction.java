/*
 * Describes one clickable action and renders it as HTML links. The service name, action name and
 * the attributes added through addAttribute are joined into a query URL. createLink turns one
 * action into an image link and a text link with the same target. createTable lays out many
 * actions as rows, leaving out disabled ones.
 */
package de.gallanix.lfu.sds.framework.html;

import de.gallanix.lib.tools.attribute.AttributeMap;

import org.mortbay.html.Composite;
import org.mortbay.html.Image;
import org.mortbay.html.Link;
import org.mortbay.html.Table;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HTMLAction {

  private final String service;

  private final String actionName;

  private final String name;

  private final String imageURL;

  private final AttributeMap attributes;

  /**
   * Starts true; only createTable consults it, createLink does not.
   */
  private boolean enabled;

  public HTMLAction(String service, String actionName, String name, String imageURL) {
    this.service = service;
    this.actionName = actionName;
    this.name = name;
    this.imageURL = imageURL;
    attributes = new AttributeMap();
    enabled = true;
  }

  public String getService() {
    return service;
  }

  public String getActionName() {
    return actionName;
  }

  public void addAttribute(String name, String value) {
    attributes.addAttribute(name, value);
  }

  public String getName() {
    return name;
  }

  public String getImageURL() {
    return imageURL;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public String createLinkURL() {
    return createLinkURL(service, actionName, attributes);
  }

  /**
   * Each value of a multi-valued attribute becomes its own pair, for example attribute q with
   * values "a b" and "c" gives "&q=a+b&q=c". Only values pass through encodeValue; service, action
   * and attribute names are appended as they are.
   */
  private static String createLinkURL(String service, String actionName, AttributeMap attributes) {
    StringBuffer sb = new StringBuffer();
    sb.append("http://cadenza?service=");
    sb.append(service);
    sb.append("&action=");
    sb.append(actionName);

    String[] attributeNames = attributes.getAttributeNames();
    for (String attributeName : attributeNames) {

      String[] values = attributes.getAttributeValues(attributeName);

      for (String value : values) {

        sb.append("&");
        sb.append(attributeName);
        sb.append("=");
        sb.append(encodeValue(value));
      }
    }

    return sb.toString();
  }

  private static String encodeValue(String value) {
    try {
      // URLEncoder turns a space into "+" and other reserved characters into %XX escapes of their
      // UTF-8 bytes. The Java platform is required to support UTF-8, so the catch branch is not
      // reached in practice.
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  public Composite createLink() {
    Composite comp = new Composite();
    String href = createLinkURL();
    comp.add(new Link(href, new Image(imageURL)));
    comp.add(new Link(href, getName()));
    return comp;

  }

  /**
   * Builds one row per enabled action, with the image link in the first cell and the name link in
   * the second. An empty array gives an empty table.
   */
  public static Table createTable(HTMLAction[] actions) {

    Table table = new Table();
    for (HTMLAction element : actions) {
      if (element.isEnabled()) {
        String href = element.createLinkURL();

        table.newRow();

        table.newCell();
        table.add(new Link(href, new Image(element.getImageURL())));

        table.newCell();
        table.add(new Link(href, element.getName()));
      }

    }

    return table;

  }

}
