/*
 * Converts attribute values between typed Java objects and the strings stored in XML attributes.
 * Reading picks a parser for the AttributeType through a visitor callback, which stores a
 * one-method parser object in a holder, and then applies that parser to the string. Every number,
 * URL and date parse failure is rethrown as XmlParseException. Writing formats Date values with
 * the XSD date format and turns everything else into a string through ObjectUtilities, so written
 * dates match the format the date parser tries first.
 */
package de.gallanix.cadenza.core.data.persistence;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.IAttributeTypeVisitor;
import de.gallanix.lib.basics.holder.ObjectHolder;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.XmlConstants;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.gallanix.commons.core.util.ObjectUtilities;

public class AttributeTypeValuePersister {

  /**
   * Converts one stored string into the typed value; getParser chooses an implementation for each
   * AttributeType.
   */
  private interface IValueParser {

    public Object parse(String value) throws XmlParseException;
  }

  /**
   * Accepts two textual forms: the XSD date format first, then the Date.toString layout, read with
   * English day and month names.
   */
  private static final class DateParser implements IValueParser {

    @Override
    public Object parse(String value) throws XmlParseException {
      try {
        return XmlConstants.XSD_DATE_FORMAT.parse(value);
      }
      catch (ParseException e) {
        try {
          // Try parsing from Java's "toString" format
          return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH).parse(value);
        }
        catch (ParseException e2) {
          // Only the second ParseException is wrapped, and the one from the XSD attempt is
          // dropped.
          throw new XmlParseException(e2);
        }
      }
    }
  }

  /**
   * A fresh parser is built on every call and then applied to the string.
   */
  public Object parseAttributeValue(AttributeType type, String stringValue)
      throws XmlParseException {
    IValueParser parser = getParser(type);
    return parser.parse(stringValue);
  }

  /**
   * Each visit method stores a matching parser in the holder, which is read after accept returns.
   * The date type uses the named DateParser class, and the others get anonymous parsers.
   */
  private IValueParser getParser(AttributeType type) {
    final ObjectHolder holder = new ObjectHolder(IValueParser.class);
    type.accept(new IAttributeTypeVisitor() {

      @Override
      public void visitInt(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              // Values outside the int range, such as 2147483648, make parseInt throw
              // NumberFormatException, which is rethrown as XmlParseException.
              return new Integer(Integer.parseInt(value));
            }
            catch (NumberFormatException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }

      @Override
      public void visitString(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) {
            // Strings are returned unchanged, so this parser cannot fail.
            return value;
          }
        });
      }

      @Override
      public void visitBigDecimal(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              return new BigDecimal(value);
            }
            catch (NumberFormatException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }

      @Override
      public void visitDate(AttributeType attributeType) {
        holder.setValue(new DateParser());
      }

      @Override
      public void visitDouble(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              return new Double(Double.parseDouble(value));
            }
            catch (NumberFormatException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }

      @Override
      public void visitLong(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              return new Long(Long.parseLong(value));
            }
            catch (NumberFormatException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }

      @Override
      public void visitBoolean(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              // Boolean.valueOf yields true only for "true" in any letter case; every other
              // string, including "1" or "yes", yields false.
              return Boolean.valueOf(value);
            }
            catch (NumberFormatException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }

      @Override
      public void visitByte(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              // Byte.parseByte accepts only -128 to 127, so "300" fails and ends as an
              // XmlParseException.
              return new Byte(Byte.parseByte(value));
            }
            catch (NumberFormatException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }

      @Override
      public void visitShort(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              return new Short(Short.parseShort(value));
            }
            catch (NumberFormatException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }

      @Override
      public void visitFloat(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              return new Float(Float.parseFloat(value));
            }
            catch (NumberFormatException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }

      @Override
      public void visitUrl(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              // A string with no protocol, such as "foo", makes the URL constructor throw
              // MalformedURLException.
              return new URL(value);
            }
            catch (MalformedURLException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }

      @Override
      public void visitNumber(AttributeType attributeType) {
        holder.setValue(new IValueParser() {

          @Override
          public Object parse(String value) throws XmlParseException {
            try {
              // Number values are read as BigDecimal, the same as the BigDecimal type, which keeps
              // decimal digits exactly as written.
              return new BigDecimal(value);
            }
            catch (NumberFormatException e) {
              throw new XmlParseException(e);
            }
          }
        });
      }
    });
    // The cast is needed because the holder hands back its value untyped.
    return (IValueParser) holder.getValue();
  }

  /**
   * Only Date gets special formatting, so its text matches the first form DateParser tries. Every
   * other value, whether number, boolean, URL or string, is written through
   * ObjectUtilities.toString.
   */
  public String getPersistenceString(Object value) {
    if (value instanceof Date) {
      Date date = (Date) value;
      return XmlConstants.XSD_DATE_FORMAT.format(date);
    }
    return ObjectUtilities.toString(value);
  }
}
