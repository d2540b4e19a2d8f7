/*
 * Stores a single format pattern in a DefaultProperty that the changeable-model base reads and
 * writes through getValue and setValue. Equality and hash code compare all fields by reflection.
 */
package de.gallanix.lib.common.model.table.group.format;

import net.gallanix.commons.core.model.DefaultProperty;
import net.gallanix.commons.core.model.SmartChangeableModel;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ValueFormatter extends SmartChangeableModel implements IValueFormatter {

  private DefaultProperty<String> formatPattern = new DefaultProperty<String>();
  
  @Override
  public String getFormatPattern() {
    return getValue(formatPattern);
  }

  @Override
  public void setFormatPattern(String formatPattern) {
    setValue(this.formatPattern, formatPattern);
  }

  @Override
  public boolean equals(Object obj) {
    return EqualsBuilder.reflectionEquals(this, obj);
  }

  @Override
  public IValueFormatter clone() {
    ValueFormatter clone = (ValueFormatter) super.clone();
    // Replaces the property reference so that later pattern changes on the copy go into a property
    // of its own.
    clone.formatPattern = new DefaultProperty<String>();
    // Copies the current pattern into the new property.
    setValue(clone.formatPattern, formatPattern.getValue());
    return clone;
  }

  @Override
  public int hashCode() {
    return HashCodeBuilder.reflectionHashCode(this);
  }
}
