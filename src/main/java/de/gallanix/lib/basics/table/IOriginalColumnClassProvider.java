package de.gallanix.lib.basics.table;

/**
 * A table model that tells the class its columns had before they were converted for display.
 */
public interface IOriginalColumnClassProvider {

  /**
   * The index follows this model's own column order.
   */
  Class<?> getOriginalColumnClass(int columnIndex);
}
