/*
 * Static helpers for repository persistence; the class cannot be instantiated. getDefaultFormat
 * picks a default display pattern for an attribute type by double dispatch through a local
 * visitor. getCadenzaObjectTypeContext hands out one shared JAXB context for the object type
 * schema package and creates it on first use.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.IAttributeTypeVisitor;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class RepositoryPersistenceUtilities implements IRepositoryConstants {

  private static JAXBContext objectTypeContext;

  /**
   * Throwing here means that even a reflective call cannot create an instance.
   */
  private RepositoryPersistenceUtilities() {
    throw new UnreachableCodeReachedException();
  }

  public static String getDefaultFormat(final AttributeType type) {

    // Each visit method stores the pattern for its type in the format field, which is read after
    // accept returns. For example, an int or long attribute yields "#,##0", and a date yields
    // "dd.MM.yyyy".
    class DefaultFormatVisitor implements IAttributeTypeVisitor {

      String format;

      @Override
      public void visitInt(final AttributeType attributeType) {
        format = "#,##0"; //$NON-NLS-1$
      }

      @Override
      public void visitString(final AttributeType attributeType) {
        // String attributes have no default format, so getDefaultFormat returns null for them.
        format = null;
      }

      @Override
      public void visitBigDecimal(final AttributeType attributeType) {
        format = "#,##0.00"; //$NON-NLS-1$
      }

      @Override
      public void visitDate(final AttributeType attributeType) {
        format = "dd.MM.yyyy"; //$NON-NLS-1$
      }

      @Override
      public void visitDouble(final AttributeType attributeType) {
        format = "#,##0.00"; //$NON-NLS-1$
      }

      @Override
      public void visitLong(final AttributeType attributeType) {
        format = "#,##0"; //$NON-NLS-1$
      }

      @Override
      public void visitBoolean(final AttributeType attributeType) {
        // Boolean, byte, short, float, URL and generic number types have no default here, so
        // getDefaultFormat throws UnsupportedOperationException for them instead of returning
        // null.
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitByte(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitShort(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitFloat(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitUrl(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitNumber(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }
    }

    final DefaultFormatVisitor visitor = new DefaultFormatVisitor();
    type.accept(visitor);
    return visitor.format;
  }

  /**
   * The method is synchronized so that concurrent first calls build the context only once. If
   * newInstance throws, the field stays null and the next call tries again.
   */
  public static synchronized JAXBContext getCadenzaObjectTypeContext()
      throws JAXBException {
    if (objectTypeContext == null) {
      objectTypeContext = JAXBContext
          .newInstance("net.gallanix.cadenza.objecttypes.schema"); //$NON-NLS-1$
    }
    return objectTypeContext;
  }

}
