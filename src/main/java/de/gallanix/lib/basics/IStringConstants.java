/*
 * Shared string constant holding a single double-quote character.
 */
package de.gallanix.lib.basics;

public interface IStringConstants {
  String QUOTE = "\"";

}
