/*
 * Maps each LineDecoration to a fixed persistence string, "Arrow" or "None", and maps such strings
 * back to decorations. The table is static and built once when the class loads, by visiting every
 * decoration returned from LineDecoration.getAll(). Both directions scan it linearly, and both
 * throw when there is no match.
 */
package gis.services.persistence.layer.xml.save.core;

import de.gallanix.gis.gisterm.gfx.common.line.ILineDecorationVisitor;
import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class LineDecorationPersister {

  private final static String VALUE_NONE = "None";
  private final static String VALUE_ARROW = "Arrow";

  /**
   * Pairs one decoration instance with the string stored for it.
   */
  private static class LineDecorationStringPersister {

    private final LineDecoration decoration;
    private final String persistenceString;

    public LineDecorationStringPersister(
        final LineDecoration decoration,
        final String persistenceString) {
      this.decoration = decoration;
      this.persistenceString = persistenceString;
    }

    public LineDecoration getLineDecoration() {
      return decoration;
    }

    public String getPersistenceString() {
      return persistenceString;
    }
  }

  /**
   * Double-brace initialization, an anonymous ArrayList subclass, fills the list. Each decoration
   * adds exactly one entry through whichever visit method it calls, so the table follows
   * LineDecoration.getAll().
   */
  private final static List<LineDecorationStringPersister> persisters = new ArrayList<LineDecorationStringPersister>() {
    {
      final LineDecoration[] allLineDecorations = LineDecoration.getAll();
      for (final LineDecoration element : allLineDecorations) {
        element.accept(new ILineDecorationVisitor() {

          @Override
          public void visitArrow(final LineDecoration arrow) {
            add(new LineDecorationStringPersister(arrow, VALUE_ARROW));
          }

          @Override
          public void visitNone(final LineDecoration none) {
            add(new LineDecorationStringPersister(none, VALUE_NONE));
          }
        });
      }
    }
  };

  public String getPersistenceString(final LineDecoration decoration) {
    final LineDecorationStringPersister persister = getPersister(decoration);
    return persister.getPersistenceString();
  }

  public LineDecoration getByPersistenceString(final String persistenceString) {
    final LineDecorationStringPersister persister = getPersister(persistenceString);
    return persister.getLineDecoration();
  }

  private LineDecorationStringPersister getPersister(final LineDecoration decoration) {
    for (int persisterIndex = 0; persisterIndex < persisters.size(); persisterIndex++) {
      final LineDecorationStringPersister persister = persisters.get(persisterIndex);
      // Compares by identity, so only the instances that were visited when the table was built
      // will match. A null decoration matches nothing.
      if (persister.getLineDecoration() == decoration) {
        return persister;
      }
    }
    // Thrown whenever no entry matches, for example when the decoration passed in is null.
    throw new UnreachableCodeReachedException();
  }

  private LineDecorationStringPersister getPersister(final String persistenceString) {
    for (int persisterIndex = 0; persisterIndex < persisters.size(); persisterIndex++) {
      final LineDecorationStringPersister persister = persisters.get(persisterIndex);
      // Matching is exact and case-sensitive: "arrow" fails, and a null string matches nothing and
      // ends in the IllegalArgumentException.
      if (persister.getPersistenceString().equals(persistenceString)) {
        return persister;
      }
    }
    throw new IllegalArgumentException("Unsupported decoration type " + persistenceString);
  }

}
