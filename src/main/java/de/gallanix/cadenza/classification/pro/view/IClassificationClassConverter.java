/*
 * Declares how an implementation converts objects into classification classes, and edited text
 * into unique-value or double-interval representations.
 */
package de.gallanix.cadenza.classification.pro.view;

import de.gallanix.cadenza.classification.classes.IClassificationClass;

public interface IClassificationClassConverter {

  IClassificationClass convertToClassificationClass(Object object);

  /**
   * The result is typed only as Object, so callers must know which concrete representation the
   * implementation returns.
   */
  Object convertToUniqueValueRepresentation(String editValue);

  Object convertToDoubleIntervalRepresentation(String editValue);

}
