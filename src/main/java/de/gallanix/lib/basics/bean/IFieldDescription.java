/*
 * Metadata for a value: maximum length, mandatory flag and format.
 */
package de.gallanix.lib.basics.bean;

public interface IFieldDescription<T> {

  int getMaxLength();

  boolean isMandatory();

  String getFormat();
}
