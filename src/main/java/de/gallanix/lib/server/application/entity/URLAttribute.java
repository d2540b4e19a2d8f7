/*
 * Holds a link as plain strings: the URL and its label, a data type and volume, an icon URL and
 * icon text, and a description. They are set only through the constructor and read through
 * getters, and accept routes the attribute to visitURL.
 */
package de.gallanix.lib.server.application.entity;

/**
 * A URLAttribute represents a link to some data
 * 
 * @see Entity
 * @see Request
 */
public class URLAttribute extends AbstractAttribute {
	/**
	 * These fields have package access, so other classes in this package can read or change them
	 * without the getters.
	 */
	String urlValue; 
	String urlLabel;
	String dataType;
	String dataVolume;
	String iconURL;
	String iconText;
	String description;
	     
	private static final long serialVersionUID = 0L;

	public URLAttribute(String name, String descriptionName, String urlValue, String urlLabel, String dataType, String dataVolume, String iconURL, String iconText, String description) {
		// descriptionName becomes the attribute's label; the separate description argument is only
		// stored in its own field.
		super(name, descriptionName);
        this.urlValue = urlValue;
        this.urlLabel = urlLabel;
        this.dataType = dataType;
        this.dataVolume = dataVolume;
        this.iconURL = iconURL;
        this.iconText = iconText;
        this.description = description;
   }
  
    public String getURLValue() { return urlValue; }
    public String getURLLabel() { return urlLabel; }
    public String getDataType() { return dataType; }
    public String getDataVolume() { return dataVolume; }
    public String getIconURL() { return iconURL; }
    public String getIconText() { return iconText; }
    public String getDescription() { return description; } 

	/**
	 * Accept the visitor and let is visit this attribute.
   * @see AttributeVisitor
   */	
  public void accept(AttributeVisitor visitor){
  	visitor.visitURL(this);
  }
}
