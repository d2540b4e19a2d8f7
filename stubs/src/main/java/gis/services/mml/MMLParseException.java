// Stand-in for the map engine (GISterm): a map file that can't be read.
package gis.services.mml;

public class MMLParseException extends Exception {

  public MMLParseException(String message, Throwable cause) {
    super(message, cause);
  }
}
