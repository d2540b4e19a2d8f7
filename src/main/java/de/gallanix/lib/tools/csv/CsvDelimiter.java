/*
 * Quoting characters a CsvReader accepts for enclosing fields, each with a German display name
 * returned by toString. NONE carries '\0', which CsvReader treats as no delimiter at all.
 */
package de.gallanix.lib.tools.csv;

public enum CsvDelimiter {

   NONE("Kein Begrenzer", '\0'),
   APOSTROPH("' (Apostroph)", '\''),
   QUOTE("\" (Anführungszeichen)", '"');

   private final String printName;
   private final char character;

   private CsvDelimiter(String printName, char character) {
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
