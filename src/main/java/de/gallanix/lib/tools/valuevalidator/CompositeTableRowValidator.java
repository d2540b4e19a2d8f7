/*
 * Combines row validators with logical AND: isValid asks each added validator in the order it was
 * added and stops at the first one that rejects the row. With no validators added, every row is
 * valid.
 */
package de.gallanix.lib.tools.valuevalidator;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

public class CompositeTableRowValidator implements ITableRowValidator {

  private final List<ITableRowValidator> validators = new ArrayList<ITableRowValidator>();

  public void add(ITableRowValidator validator) {
    validators.add(validator);
  }

  @Override
  public boolean isValid(TableModel table, int rowIndex) {
    for (int i = 0; i < validators.size(); i++) {
      ITableRowValidator validator = validators.get(i);
      if (!validator.isValid(table, rowIndex)) {
        return false;
      }
    }

    return true;
  }
}
