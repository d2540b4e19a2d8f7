package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.result.IAttribute;
import de.gallanix.cadenza.api.selection.condition.IDateConditionSettings;

import java.text.ParseException;
import java.util.Date;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.date.IDateParser;
import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Reads date ranges from the settings table, with column 0 as start and column 1 as end.
 */
public class DateConditionSettings extends DefaultConditionSettings implements IDateConditionSettings {

  private final IDateParser dateParser;

  public DateConditionSettings(TableModel conditionTableModel, IDateParser dateParser) {
    super(conditionTableModel);
    this.dateParser = dateParser;
  }

  /**
   * The attribute reads the table on each call, so later row changes show up in it.
   */
  public IAttribute<Date> getStartDateAttribute() {
    return new IAttribute<Date>() {
      public int getRowCount() {
        return getTableModel().getRowCount();
      }

      public Date getValue(int rowIndex) {
        return getDateValue(rowIndex, 0);
      }
    };
  }

  public IAttribute<Date> getEndDateAttribute() {
    return new IAttribute<Date>() {
      public int getRowCount() {
        return getTableModel().getRowCount();
      }

      public Date getValue(int rowIndex) {
        return getDateValue(rowIndex, 1);
      }
    };
  }

  /**
   * A date cell (as a time condition's chosen values are) is taken as it is; any other cell is
   * turned into a string and reparsed on every read; a cell that cannot be parsed makes the read
   * fail with an unchecked exception.
   */
  private Date getDateValue(int rowIndex, int columnIndex) {
    Object value = getTableModel().getValueAt(rowIndex, columnIndex);
    try {
      return value instanceof Date ? (Date) value : dateParser.parseDate(ObjectUtilities.toString(value));
    }
    catch (ParseException e) {
      throw new RuntimeException(e);
    }
  }
}
