package de.gallanix.lfu.sds.factory;

import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.TableConditionModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.IConditionLinkDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.sqlgenerator.ConditionValueType;

import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * What the statement builder needs of one condition: its model, the values to link (the key
 * columns of the result) and their value types and functions.
 */
public class ConditionSpecification {

  /** Value type and function of one value column. */
  public static class TypeFunction {
    private final ConditionValueType type;
    private final String function;

    public TypeFunction(ConditionValueType type, String function) {
      this.type = type;
      this.function = function;
    }

    public ConditionValueType getType() {
      return type;
    }

    public String getFunction() {
      return function;
    }
  }

  private final ConditionModel model;

  public ConditionSpecification(ConditionModel model) {
    this.model = model;
  }

  public ConditionModel getModel() {
    return model;
  }

  public IConditionDescription getDescription() {
    return model.getDescription();
  }

  /**
   * The values to link: for table conditions the result projected to the key attributes, for
   * the other conditions (intervals, dates, geometries, ...) the result rows themselves.
   */
  public TableModel getValueTable() {
    // Only table conditions are projected to key attributes. Every other model passes its full
    // result, with all columns.
    if (!(model instanceof TableConditionModel)) {
      return model.getConditionResultModel().getResult();
    }
    return RepositoryUtilities.createKeyAttributeTableModel(getDescription(), model.getConditionResultModel().getResult());
  }

  /** One type and function per value column, derived from the link of the selector. */
  protected Vector adjustTypes(ConditionValueType[] keyAttTypes, String[] keyAttFunctions) {
    Vector typesFunctions = new Vector();
    // One entry per link type, in the link's order.
    for (int i = 0; i < keyAttTypes.length; i++) {
      // Functions are optional: a null array gives a null function for every column. If present,
      // it must be at least as long as the types array.
      typesFunctions.addElement(new TypeFunction(keyAttTypes[i], keyAttFunctions == null ? null : keyAttFunctions[i]));
    }
    return typesFunctions;
  }

  /**
   * Value types for the value node; all values go to the statement as parameters (AUTO), only the
   * functions of the link are kept.
   */
  public ConditionValueType[] getValueTypes(IConditionLinkDescription link) {
    // Only the number of link types is kept. For example, three link types give three AUTO
    // entries.
    Vector typesFunctions = adjustTypes(link.getConditionValueTypes(), link.getConditionFunctions());
    ConditionValueType[] types = new ConditionValueType[typesFunctions.size()];
    for (int i = 0; i < types.length; i++) {
      types[i] = ConditionValueType.AUTO;
    }
    return types;
  }

  public String[] getValueFunctions(IConditionLinkDescription link) {
    Vector typesFunctions = adjustTypes(link.getConditionValueTypes(), link.getConditionFunctions());
    String[] functions = new String[typesFunctions.size()];
    for (int i = 0; i < functions.length; i++) {
      // The entries are null when the link defines no functions.
      functions[i] = ((TypeFunction) typesFunctions.elementAt(i)).getFunction();
    }
    return functions;
  }
}
