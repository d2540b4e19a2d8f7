package net.gallanix.commons.core.string;

/** Decides whether a text may be entered. */
public interface StringFilter {

  /**
   * Returns only yes or no; the filter cannot change the text.
   */
  boolean acceptFilterText(String text);
}
