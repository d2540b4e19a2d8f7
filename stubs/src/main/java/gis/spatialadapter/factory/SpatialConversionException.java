// Stand-in for the map engine (GISterm): table data can't be converted into features.
package gis.spatialadapter.factory;

public class SpatialConversionException extends Exception {

  public SpatialConversionException(String message) {
    super(message);
  }

  public SpatialConversionException(String message, Throwable cause) {
    super(message, cause);
  }
}
