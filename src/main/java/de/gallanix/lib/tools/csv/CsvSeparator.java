package de.gallanix.lib.tools.csv;

public enum CsvSeparator {

   /**
    * The print names are shown to users, as toString returns them.
    */
   TAB("Tabulator", '\t'),
   SEMICOLON("Semikolon", ';'),
   COMMA("Komma", ','),
   SPACE("Leerzeichen", ' ');

   private final String printName;
   private final char character;

   private CsvSeparator(String printName, char character) {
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
