/*
 * Two groups of integer codes, one for classification methods and one for legend types, each
 * numbered 0 to 2.
 */
package gis.gistermserver.abstraction.legend;

public interface ClassificationConstants {
  public static final int NO_CLASSIFICATION = 0;
  public static final int EQUAL_INTERVAL = 1;
  public static final int UNIQUE_VALUE = 2;

  public static final int LEGENDTYPE_SINGLESYMBOL = 0;

  public static final int LEGENDTYPE_INTERVALS = 1;
  public static final int LEGENDTYPE_UNIQUEVALUES = 2;

}
