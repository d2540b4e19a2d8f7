/*
 * Names the XML attributes that hold the four channels of a serialized color.
 */
package gis.services.mml;

public interface IBasicGisXmlConstants {
  
  public final static String ATTRIB_ALPHA = "alpha";
  
  public final static String ATTRIB_BLUE = "blue";
  
  public final static String ATTRIB_GREEN = "green";
  
  public final static String ATTRIB_RED = "red";

}
