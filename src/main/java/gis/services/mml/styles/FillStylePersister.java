/*
 * Maps each FillStyle constant to a fixed text key for persistence and back again. Every constant
 * registers itself in a shared list from its constructor during class initialization. Both lookups
 * scan that list linearly, return the first match and throw IllegalArgumentException when nothing
 * matches.
 */
package gis.services.mml.styles;

import de.gallanix.gis.gisterm.gfx.common.fill.FillStyle;

import java.util.ArrayList;
import java.util.List;

public class FillStylePersister {

  /**
   * Must stay declared before the constants. Static fields initialize in textual order and each
   * constructor adds to this list, so moving it below them would make the first add fail with a
   * NullPointerException.
   */
  private final static List ALL = new ArrayList();
  
  public final static FillStylePersister SOLID = new FillStylePersister(
      FillStyle.SOLID, "Solid");
  
  public final static FillStylePersister TRANSPARENT = new FillStylePersister(
      FillStyle.TRANSPARENT, "Transparent");
  
  public final static FillStylePersister HORIZONTAL = new FillStylePersister(
      FillStyle.HORIZONTAL, "Horizontal");
  
  public final static FillStylePersister VERTICAL = new FillStylePersister(
      FillStyle.VERTICAL, "Vertical");
  
  public final static FillStylePersister UP_DIAGONAL = new FillStylePersister(
      FillStyle.DIAGONAL_UP, "UpDiagonal");
  
  public final static FillStylePersister DOWN_DIAGONAL = new FillStylePersister(
      FillStyle.DIAGONAL_DOWN, "DownDiagonal");
  
  public final static FillStylePersister CROSS =
    new FillStylePersister(FillStyle.CROSS, "Cross");
  
  public final static FillStylePersister DIAGONAL_CROSS = new FillStylePersister(
      FillStyle.DIAGONAL_CROSS, "DiagonalCross");
  
  public final static FillStylePersister LIGHTGRAY_FILL = new FillStylePersister(
      FillStyle.LIGHT_GRAY, "LightgrayFill");
  
  public final static FillStylePersister GRAY_FILL = new FillStylePersister(
      FillStyle.GRAY, "GrayFill");
  
  public final static FillStylePersister DARKGRAY_FILL = new FillStylePersister(
      FillStyle.DARK_GRAY, "DarkgrayFill");
  
  private final String persistenceKey;
  
  private final FillStyle fillStyle;
  
  /**
   * Private, so the list holds exactly the eleven constants below, in declaration order.
   */
  private FillStylePersister(FillStyle fillStyle, String persistenceKey) {
    this.fillStyle = fillStyle;
    this.persistenceKey = persistenceKey;
    ALL.add(this);
  }
  
  private FillStyle getFillStyle() {
    return this.fillStyle;
  }
  
  private String getPersistenceKey() {
    return this.persistenceKey;
  }
  
  /**
   * Matching is exact and case-sensitive, so "solid" finds nothing. A null key never matches and
   * also ends in the exception.
   */
  private static FillStylePersister getByPersistenceKey(
      String persistenceKey) {
    for (int index = 0; index < ALL.size(); index++) {
      FillStylePersister persister = (FillStylePersister) ALL.get(index);
      if (persister.getPersistenceKey().equals(persistenceKey)) {
        return persister;
      }
    }
    throw new IllegalArgumentException(
        "No persister defined for persistence key " + persistenceKey);
  }
  
  /**
   * Compares by identity, so only the FillStyle constants themselves match; an unregistered or
   * null style throws.
   */
  private static FillStylePersister getByFillStyle(FillStyle fillStyle) {
    for (int index = 0; index < ALL.size(); index++) {
      FillStylePersister persister = (FillStylePersister) ALL.get(index);
      if (persister.getFillStyle() == fillStyle) {
        return persister;
      }
    }
    throw new IllegalArgumentException(
        "No persister defined for fill style " + fillStyle);
  }
  
  public static String getPersistenceKey(FillStyle fillStyle) {
    return getByFillStyle(fillStyle).getPersistenceKey();
  }
  
  /**
   * Round trip: restoreByKey(getPersistenceKey(FillStyle.DIAGONAL_UP)) passes through the key
   * "UpDiagonal" and returns FillStyle.DIAGONAL_UP.
   */
  public static FillStyle restoreByKey(String persistenceKey) {
    return getByPersistenceKey(persistenceKey).getFillStyle();
  }
}
