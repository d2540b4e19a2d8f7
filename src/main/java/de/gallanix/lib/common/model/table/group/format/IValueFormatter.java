/*
 * Contract for a changeable model that holds one format pattern string and can clone itself.
 */
package de.gallanix.lib.common.model.table.group.format;

import net.gallanix.commons.core.model.IChangeableModel;

public interface IValueFormatter extends IChangeableModel {

  public void setFormatPattern(String formatPattern);
  
  public String getFormatPattern();
  
  public IValueFormatter clone();
}
