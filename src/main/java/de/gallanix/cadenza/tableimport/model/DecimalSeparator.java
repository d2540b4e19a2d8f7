/*
 * Type-safe set of the two decimal separators, comma and dot, each pairing a display label with
 * its character.
 */
package de.gallanix.cadenza.tableimport.model;

public class DecimalSeparator {

  public static final DecimalSeparator COMMA = new DecimalSeparator("Komma", ',');
  public static final DecimalSeparator DOT = new DecimalSeparator("Punkt", '.');

  private final String printName;
  private final char character;

  /**
   * Private, so COMMA and DOT are the only instances and can be compared by identity.
   */
  private DecimalSeparator(String printName, char character) {
    this.printName = printName;
    this.character = character;
  }

  public char getCharacter() {
    return character;
  }

  @Override
  public String toString() {
    return printName;
  }

}
