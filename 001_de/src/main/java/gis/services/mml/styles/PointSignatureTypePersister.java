/*
 * Maps each PointSignatureType to a text key for persistence and back. The registry is filled
 * once, when the class initialises, by visiting every type returned by
 * PointSignatureType.getAll(). Each visit adds a persister with the key chosen by the visited
 * method. Both public lookups scan that list in order and throw IllegalArgumentException when
 * nothing matches.
 */
package gis.services.mml.styles;

import de.gallanix.gis.gisterm.map.layer.feature.IPointSignatureTypeVisitor;
import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;

import java.util.ArrayList;
import java.util.List;

public class PointSignatureTypePersister {

  /**
   * An anonymous ArrayList subclass whose instance initializer builds the entries, so the list is
   * complete before any lookup runs; a type whose accept calls no visit method gets no entry, and
   * its lookups throw.
   */
  private static final List<PointSignatureTypePersister> ALL = new ArrayList<PointSignatureTypePersister>() {
    {
      PointSignatureType[] allTypes = PointSignatureType.getAll();
      for (PointSignatureType element : allTypes) {
        element.accept(new IPointSignatureTypeVisitor() {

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
            // Character signatures are stored under the key "Cross", so restoreByKey("Cross")
            // yields the character type.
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
   * Unlike FillStylePersister, construction does not register the instance; the list initializer
   * adds it.
   */
  private PointSignatureTypePersister(PointSignatureType signatureType, String persistenceKey) {
    this.signatureType = signatureType;
    this.persistenceKey = persistenceKey;
  }

  private PointSignatureType getPointSignatureType() {
    return signatureType;
  }

  private String getPersistenceKey() {
    return persistenceKey;
  }

  /**
   * Case-sensitive search; if getAll() listed a type twice, the entry added first is returned.
   */
  private static PointSignatureTypePersister getByPersistenceKey(String persistenceKey) {
    for (int index = 0; index < ALL.size(); index++) {
      PointSignatureTypePersister persister = ALL.get(index);
      if (persister.getPersistenceKey().equals(persistenceKey)) {
        return persister;
      }
    }
    throw new IllegalArgumentException("No persister defined for persistence key " + persistenceKey); //NON-NLS
  }

  /**
   * Identity comparison, matching the instances taken from PointSignatureType.getAll() when the
   * list was built.
   */
  private static PointSignatureTypePersister getByPointSignatureType(PointSignatureType signatureType) {
    for (int index = 0; index < ALL.size(); index++) {
      PointSignatureTypePersister persister = ALL.get(index);
      if (persister.getPointSignatureType() == signatureType) {
        return persister;
      }
    }
    throw new IllegalArgumentException("No persister defined for signature type " + signatureType); //NON-NLS
  }

  /**
   * E.g. the circle type gives "Circle", and restoreByKey("Circle") returns that same instance.
   */
  public static String getPersistenceKey(PointSignatureType signatureType) {
    return getByPointSignatureType(signatureType).getPersistenceKey();
  }

  public static PointSignatureType restoreByKey(String persistenceKey) {
    return getByPersistenceKey(persistenceKey).getPointSignatureType();
  }

}
