package net.gallanix.commons.core.string;

/** Converts a string into another string. */
public interface IStringConverter {

  /**
   * IdentityStringConverter serves where a converter is required but nothing should change.
   */
  String convert(String string);
}
