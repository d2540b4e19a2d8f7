/*
 * Fixed set of eleven chart symbols, each added to ALL by its constructor and each carrying a
 * separate Sitraka index, which getIndex returns instead of the index passed to DAttribute.
 * Lookups search ALL, while getAllWithoutNone and getNumberOfRelevantSymbols leave NONE out.
 */
package de.gallanix.cadenza.diag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;

public class DSymbol extends DAttribute {

  /**
   * Declared before the constants so the list exists when their constructors add to it.
   */
  private static final List ALL = new ArrayList();

  public static final DSymbol NONE = new DSymbol(0, 0, "None", "visualizer.symbolNone");
  public static final DSymbol DOT = new DSymbol(1, 1, "Dot", "visualizer.symbolDot");
  public static final DSymbol BOX = new DSymbol(2, 2, "Box", "visualizer.symbolBox");
  public static final DSymbol TRIANGLE = new DSymbol(3, 3, "Triangle", "visualizer.symbolTriangle");
  public static final DSymbol DIAMOND = new DSymbol(4, 4, "Diamond", "visualizer.symbolDiamond");
  public static final DSymbol STAR = new DSymbol(5, 5, "Star", "visualizer.symbolStar");
  public static final DSymbol VERTICAL_LINE =
      new DSymbol(6, 6, "VerticalLine", "visualizer.symbolVerticalLine");
  public static final DSymbol HORIZONTAL_LINE =
      new DSymbol(7, 7, "HorizontalLine", "visualizer.symbolHorizontalLine");
  public static final DSymbol CROSS = new DSymbol(8, 8, "Cross", "visualizer.symbolCross");
  public static final DSymbol CIRCLE = new DSymbol(9, 9, "Circle", "visualizer.symbolCircle");
  public static final DSymbol SQUARE = new DSymbol(10, 10, "Square", "visualizer.symbolSquare");

  private int sitrakaIndex;

  private DSymbol(final int index, final int sitrakaIndex, final String txt, final String resKey) {
    super(index, txt, resKey);
    this.sitrakaIndex = sitrakaIndex;
    ALL.add(this);
  }

  /**
   * Returns the DSymbol for the given Sitraka symbol index, or NONE if there is no match.
   */
  public static DSymbol getBySitrakaIndex(final int sitrakaIndex) {
    // Linear scan that compares getIndex, which is the Sitraka index; for example 3 returns
    // TRIANGLE and 42 falls through to NONE.
    for (final Iterator iter = ALL.iterator(); iter.hasNext();) {
      final DSymbol sym = (DSymbol)iter.next();
      if (sym.getIndex() == sitrakaIndex) {
        return sym;
      }
    }
    return NONE;
  }

  public static int getNumberOfRelevantSymbols() {
    // Eleven registered symbols minus NONE gives 10.
    return ALL.size() - 1;
  }

  @Override
  public int getIndex() {
    // Because of this override, code that reads getIndex sees the Sitraka index; for every
    // constant here the two indices are equal.
    return sitrakaIndex;
  }

  public static DSymbol getByIndex(final int index) {
    return (DSymbol)getByIndex(ALL, "Symbol", index);
  }

  public static DSymbol getByDescription(final String description) {
    return (DSymbol)getByDescription(ALL, "Symbol", description);
  }

  public static JComboBox getChoice() {
    return getChoice(ALL);
  }

  public static DSymbol[] getAll() {
    return (DSymbol[])ALL.toArray(new DSymbol[ALL.size()]);
  }

  public static DSymbol[] getAllWithoutNone() {
    // Copies ALL first so that removing NONE leaves the shared registry intact.
    final ArrayList allWithoutNone = new ArrayList(ALL);
    allWithoutNone.remove(NONE);
    return (DSymbol[])allWithoutNone.toArray(new DSymbol[allWithoutNone.size()]);
  }
}
