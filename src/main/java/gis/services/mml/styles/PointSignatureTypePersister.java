/*
 * Maps point signature types to text keys for persistence and back again. The list of mappings is
 * filled once, when the class initializes, by visiting every type that PointSignatureType.getAll
 * returns. Each visit adds one entry whose key depends on which visit method the type calls. Both
 * lookups scan that list and throw IllegalArgumentException on no match.
 */
package gis.services.mml.styles;

import de.gallanix.gis.gisterm.map.layer.feature.IPointSignatureTypeVisitor;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

import java.util.ArrayList;
import java.util.List;

public class PointSignatureTypePersister {

  /**
   * An anonymous ArrayList subclass whose instance initializer fills the list, so the entries
   * exist as soon as ALL is assigned. The add calls inside the visitor go to this list, and
   * entries follow the order of getAll.
   */
  private final static List ALL = new ArrayList() {
    {
      final PointSignatureType[] allTypes = PointSignatureType.getAll();
      for (int i = 0; i < allTypes.length; i++) {
        allTypes[i].accept(new IPointSignatureTypeVisitor() {

          @Override
          public void visitCircle(PointSignatureType type) {
            add(new PointSignatureTypePersister(type, "Circle"));
          }

          @Override
          public void visitSquare(PointSignatureType type) {
            add(new PointSignatureTypePersister(type, "Square"));
          }

          @Override
          public void visitTriangle(PointSignatureType type) {
            add(new PointSignatureTypePersister(type, "Triangle"));
          }

          @Override
          public void visitCharacter(PointSignatureType type) {
            // Character signatures are stored under the key "Cross", so restoring "Cross" yields
            // the character type.
            add(new PointSignatureTypePersister(type, "Cross"));
          }

          @Override
          public void visitImage(PointSignatureType type) {
            add(new PointSignatureTypePersister(type, "Image"));
          }

          @Override
          public void visitDiamond(PointSignatureType type) {
            add(new PointSignatureTypePersister(type, "Diamond"));
          }
        });
      }
    }
  };
  
  private final String persistenceKey;
  
  private final PointSignatureType signatureType;
   
  /**
   * Unlike FillStylePersister, construction does not register the instance; only the initializer
   * of ALL adds entries.
   */
  private PointSignatureTypePersister(
      PointSignatureType signatureType,
      String persistenceKey) {
    this.signatureType = signatureType;
    this.persistenceKey = persistenceKey;
  }
  
  private PointSignatureType getPointSignatureType() {
    return this.signatureType;
  }
  
  private String getPersistenceKey() {
    return this.persistenceKey;
  }
  
  /**
   * Exact, case-sensitive match. If two types reached the same visit method they would share a
   * key, and this returns the one earlier in getAll order.
   */
  private static PointSignatureTypePersister getByPersistenceKey(
      String persistenceKey) {
    for (int index = 0; index < ALL.size(); index++) {
      PointSignatureTypePersister persister =
        (PointSignatureTypePersister) ALL.get(index);
      if (persister.getPersistenceKey().equals(persistenceKey)) {
        return persister;
      }
    }
    throw new IllegalArgumentException(
        "No persister defined for persistence key " + persistenceKey);
  }
  
  /**
   * Identity comparison against the types collected at initialization; a type not visited then, or
   * null, throws.
   */
  private static PointSignatureTypePersister getByPointSignatureType(
      PointSignatureType signatureType) {
    for (int index = 0; index < ALL.size(); index++) {
      PointSignatureTypePersister persister =
        (PointSignatureTypePersister) ALL.get(index);
      if (persister.getPointSignatureType() == signatureType) {
        return persister;
      }
    }
    throw new IllegalArgumentException(
        "No persister defined for signature type " + signatureType);
  }
  
  public static String getPersistenceKey(PointSignatureType signatureType) {
    return getByPointSignatureType(signatureType).getPersistenceKey();
  }
  
  public static PointSignatureType restoreByKey(String persistenceKey) {
    return getByPersistenceKey(persistenceKey).getPointSignatureType();
  }
}
