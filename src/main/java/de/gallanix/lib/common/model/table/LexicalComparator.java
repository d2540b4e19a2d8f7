package de.gallanix.lib.common.model.table;

import java.text.Collator;
import java.util.Comparator;

/**
 * Compares the string forms of values by the collation of the default locale; nulls come first.
 */
public class LexicalComparator implements Comparator<Object> {

  /**
   * The default locale is read once, when the comparator is created.
   */
  private final Collator collator = Collator.getInstance();

  @Override
  public int compare(Object o1, Object o2) {
    if (o1 == null || o2 == null) {
      return o1 == o2 ? 0 : (o1 == null ? -1 : 1);
    }
    // Values with equal string forms compare as equal, even if their types differ.
    return collator.compare(o1.toString(), o2.toString());
  }
}
