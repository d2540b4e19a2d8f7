/*
 * Maps each LineDecoration returned by LineDecoration.getAll() to a fixed string, "Arrow" or
 * "None", and back again. A static list of pairs is built once through the decoration visitor.
 * Both lookups scan that list from the start: decoration to string compares by identity, and
 * string to decoration compares with equals, so the match is case-sensitive.
 */
package gis.services.persistence.layer.xml.save.core;

import de.gallanix.gis.gisterm.gfx.common.line.ILineDecorationVisitor;
import de.gallanix.gis.gisterm.gfx.common.line.LineDecoration;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class LineDecorationPersister {
  private static final String VALUE_ARROW = "Arrow";
  private static final String VALUE_NONE = "None";

  private static class LineDecorationStringPersister {
    private final LineDecoration decoration;
    private final String persistenceString;

    public LineDecorationStringPersister(LineDecoration decoration, String persistenceString) {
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
   * Filled in the instance initializer of an anonymous ArrayList when the class loads. Each
   * decoration's accept picks its string, so two arrow decorations would both map to "Arrow" and a
   * string lookup would return the first.
   */
  private final static List persisters = new ArrayList() {
    {
      LineDecoration[] decorations = LineDecoration.getAll();
      for (int i = 0; i < decorations.length; i++) {
        decorations[i].accept(new ILineDecorationVisitor() {
          @Override
          public void visitArrow(final LineDecoration arrowDecoration) {
            add(new LineDecorationStringPersister(arrowDecoration, VALUE_ARROW));
          }

          @Override
          public void visitNone(LineDecoration noneDecoration) {
            add(new LineDecorationStringPersister(noneDecoration, VALUE_NONE));
          }
        });
      }
    }
  };

  public String getPersistenceString(LineDecoration decoration) {
    LineDecorationStringPersister persister = getPersister(decoration);
    return persister.getPersistenceString();
  }

  public LineDecoration getByPersistenceString(String decorationValue) {
    LineDecorationStringPersister persister = getPersister(decorationValue);
    return persister.getLineDecoration();
  }

  /**
   * Matches by reference. A decoration absent from the list reaches the final throw, which raises
   * UnreachableCodeReachedException.
   */
  private LineDecorationStringPersister getPersister(LineDecoration decoration) {
    for (int i = 0; i < persisters.size(); i++) {
      LineDecorationStringPersister persister = (LineDecorationStringPersister) persisters.get(i);
      if (persister.getLineDecoration() == decoration) {
        return persister;
      }
    }
    throw new UnreachableCodeReachedException();
  }

  /**
   * An unknown, null or differently cased value such as "arrow" matches nothing and raises
   * IllegalArgumentException naming the value.
   */
  private LineDecorationStringPersister getPersister(String decorationValue) {
    for (int i = 0; i < persisters.size(); i++) {
      LineDecorationStringPersister persister = (LineDecorationStringPersister) persisters.get(i);
      if (persister.getPersistenceString().equals(decorationValue)) {
        return persister;
      }
    }
    throw new IllegalArgumentException("Unsupported decoration type " + decorationValue);
  }
}
