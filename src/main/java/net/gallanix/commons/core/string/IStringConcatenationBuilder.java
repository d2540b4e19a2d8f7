package net.gallanix.commons.core.string;

/** Collects string parts into one string. */
public interface IStringConcatenationBuilder {

  /**
   * Returns the builder, so appends can be chained.
   */
  IStringConcatenationBuilder append(String part);

  String getString();
}
