/*
 * Reads delimited text line by line from a Reader, splitting each line into string fields and
 * optionally converting them to typed values. readFields does the splitting with a separator and
 * an optional enclosing delimiter. readRecord builds on it, converting each field by the type ID
 * given through setFieldTypes. IDs 0 to 7 are built-in conversions, and addFormat registers
 * java.text.Format instances under IDs from 8 upward. Splitting works within one line, so an
 * enclosed field cannot span lines.
 */
package de.gallanix.lib.tools.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class CsvReader extends BufferedReader {
   public static final int TYPE_TEXT = 0;
   public static final int TYPE_BOOLEAN = 1;
   public static final int TYPE_BYTE = 2;
   public static final int TYPE_INTEGER = 3;
   public static final int TYPE_LONG = 4;
   public static final int TYPE_FLOAT = 5;
   public static final int TYPE_DOUBLE = 6;
   public static final int TYPE_DATE = 7;
   /**
    * First ID addFormat hands out; every ID below it is one of the built-in TYPE constants.
    */
   public static final int DEFAULT_FORMAT_SIZE = 8;

   private final char separatorCharacter;
   private final char delimiterCharacter;
   protected int[] fieldTypes;
   protected DateFormat dateFormat;
   protected Map<Integer, Format> extensionFormats;
   /**
    * Next ID for addFormat. It only grows, so IDs freed by removeFormat are not reused.
    */
   protected int typeIDCounter;

   public CsvReader(Reader in, char separator, char delimiter) {
      super(in);
      initDefaultFormats();
      initExtensionFormats();
      separatorCharacter = separator;
      delimiterCharacter = delimiter;
   }

   public CsvReader(Reader in, CsvSeparator separator, CsvDelimiter delimiter) {
      this(in, separator.getCharacter(), delimiter.getCharacter());
   }

   public CsvReader(Reader in, CsvSeparator separator) {
      this(in, separator, CsvDelimiter.NONE);
   }

   public CsvReader(Reader in) {
      this(in, CsvSeparator.SEMICOLON);
   }

   protected void initDefaultFormats() {
      // The default date parser comes from the default locale; setDateFormat replaces it.
      dateFormat = DateFormat.getDateInstance();
   }

   protected void initExtensionFormats() {
      extensionFormats = new Hashtable<Integer, Format>();
      typeIDCounter = DEFAULT_FORMAT_SIZE;
   }

   public void setDateFormat(DateFormat dateFormat) {
      this.dateFormat = dateFormat;
   }

   public DateFormat getDateFormat() {
      return dateFormat;
   }

   /**
    * The first call returns 8, the next 9, and so on.
    */
   public int addFormat(Format format) {
      extensionFormats.put(new Integer(typeIDCounter), format);
      typeIDCounter++;
      return typeIDCounter - 1;
   }

   public void removeFormat(int type) {
      extensionFormats.remove(new Integer(type));
   }

   /**
    * Returns null at end of input. hasMoreNextField records that a separator was just passed, so
    * "a;b;" yields three fields, the last one empty, while an empty line yields zero fields.
    */
   public String[] readFields() throws IOException {
      StringBuffer buf = new StringBuffer();
      Vector<String> fields = new Vector<String>();

      String s = readLine();
      if (s == null) return null;

      boolean hasMoreNextField = false;
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);

         if (isSeparatorCharacter(c)) {
            fields.addElement(new String(buf));
            buf.setLength(0);
            hasMoreNextField = true;
         } else if (isDelimiterCharacter(c)) {
            //Anfuehrungsstriche Feld
            i++;
            hasMoreNextField = true;
            for (; i < s.length(); i++) {
               c = s.charAt(i);
               if (isDelimiterCharacter(c)) {
                  i++;
                  if (i < s.length()) {
                     c = s.charAt(i);
                     if (isDelimiterCharacter(c)) {
                        i++;
                        buf.append(c);

                        // Right after a doubled delimiter, a separator also ends the field, so
                        // "a"";b gives a" and b.
                        if (i < s.length()) {
                           c = s.charAt(i);
                           if (isSeparatorCharacter(c)) {
                              fields.addElement(buf.toString());
                              buf.setLength(0);
                              hasMoreNextField = true;
                              break;
                           }
                           // Let the loop handle this character, it may be a closing delimiter.
                           i--;
                        }
                     } else {
                        // A closing delimiter followed by neither a separator nor another
                        // delimiter is kept with that character: "ab"x gives ab"x.
                        if (isSeparatorCharacter(c)) {
                           fields.addElement(new String(buf));
                           buf.setLength(0);
                           hasMoreNextField = true;
                           break;
                        }
                        buf.append(delimiterCharacter);
                        buf.append(c);
                     }
                  }
               } else {
                  buf.append(c);
               }
            }
         } else {
            hasMoreNextField = false;
            buf.append(c);
         }
      }
      if (hasMoreNextField || buf.length() > 0) {
         fields.addElement(new String(buf));
      }
      return fields.toArray(new String[fields.size()]);
   }

   private boolean isSeparatorCharacter(char c) {
      return c == separatorCharacter;
   }

   private boolean isDelimiterCharacter(char c) {
      // With NONE the delimiter check is off, so even a '\0' in the text counts as an ordinary
      // character.
      return delimiterCharacter != CsvDelimiter.NONE.getCharacter() && c == delimiterCharacter;
   }

   /**
    * Only IDs of 8 and above are checked against registered formats, and the array itself is
    * stored, not copied.
    */
   public void setFieldTypes(int[] fieldTypes) throws Exception {
      for (int i = 0; i < fieldTypes.length; i++) {
         if (fieldTypes[i] >= DEFAULT_FORMAT_SIZE && extensionFormats.get(new Integer(fieldTypes[i])) == null)
            throw new Exception("fieldtypes[" + i + "]:ID=" + fieldTypes[i]);
      }
      this.fieldTypes = fieldTypes;
   }

   public int[] getFieldTypes() {
      return fieldTypes;
   }

   /**
    * setFieldTypes must have been called, or fieldTypes.length throws NullPointerException at the
    * first field. Fields beyond the array stay strings, and conversion errors are rethrown as
    * plain Exception carrying only the message.
    */
   public Object[] readRecord() throws Exception {
      String[] fieldStrings = readFields();
      if (fieldStrings == null) {
         return null;
      }
      Vector fields = new Vector();
      for (int i = 0; i < fieldStrings.length; i++) {
         if (i < fieldTypes.length) {
            try {
               fields.addElement(convertType(fieldStrings[i], fieldTypes[i]));
            } catch (NumberFormatException e) {
               throw new Exception(e.getMessage());
            } catch (ParseException e) {
               throw new Exception(e.getMessage());
            }
         } else {
            fields.addElement(fieldStrings[i]);
         }
      }
      return fields.toArray();
   }

   /**
    * "42" with TYPE_INTEGER gives Integer 42. TYPE_BOOLEAN gives true only for "true" in any case
    * and false for any other text. An empty field with a numeric type throws
    * NumberFormatException. An unregistered extension ID returns the text unchanged.
    */
   protected Object convertType(String field, int type) throws NumberFormatException, ParseException {
      Object obj;
      switch (type) {
         case TYPE_TEXT:
            obj = field;
            break;
         case TYPE_BOOLEAN:
            obj = new Boolean(field);
            break;
         case TYPE_BYTE:
            obj = new Byte(field);
            break;
         case TYPE_INTEGER:
            obj = new Integer(field);
            break;
         case TYPE_LONG:
            obj = new Long(field);
            break;
         case TYPE_FLOAT:
            obj = new Float(field);
            break;
         case TYPE_DOUBLE:
            obj = new Double(field);
            break;
         case TYPE_DATE:
            obj = dateFormat.parse(field);
            break;
         default:
            Format format = extensionFormats.get(new Integer(type));
            if (format == null) {
               obj = field;
            } else {
               obj = format.parseObject(field);
            }
      }
      return obj;
   }

   /**
    * The header is just the next line, so this must be called before readRecord consumes it.
    */
   public String[] readFieldNames() throws IOException {
      return readFields();
   }
}
