/*
 * Declares what a condition exposes: its description, its result and operator tables as Swing
 * table models, the logic and relational operator chosen for each line, and three state flags. The
 * setters accept any TableModel, while the getters hand back IMutableTableModel.
 */
package de.gallanix.lfu.sds.framework.condition;

import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.common.model.table.IMutableTableModel;

import javax.swing.table.TableModel;

public interface ICondition {
  
  /**
   * Logic operator symbols, shared by every implementation as an interface constant.
   */
  public final static String[] LOGIC_OPERATORS = new String[]{"", "+", "-"};
  
  /**
   * Relational operator symbols for equal, less than, greater than and not equal.
   */
  public final static String[] RELATIONAL_OPERATORS = new String[]{"=", "<", ">", "<>"};
  
  public IConditionDescription getDescription();

  public IMutableTableModel getResult();
  
  public int getLogicOperator(int line);
  
  public int getRelationalOperator(int line);

  public IMutableTableModel getOperatorResult();

  public void setResult(TableModel result);

  public void setOperatorResult(TableModel operatorResult);

  public IMutableTableModel getOperatorDefaultTableModel();

  public void setOperatorDefaultTableModel(TableModel operatorDefaultTableModel);

  public void setPresets(TableModel presets);

  public void setDefaultTableModel(TableModel defaultTableModel);

  public void resetResult();

  public boolean isActive();

  public boolean isEnabled();

  public boolean isConnected();
}
