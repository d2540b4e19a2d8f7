/*
 * Selector that SelectorParser builds last, after its conditions and their links. conditions and
 * links are parallel arrays: links[i] belongs to conditions[i], and every link lookup goes through
 * that index. A condition named in any link's enables list is left out of the initial set and is
 * returned only as a condition to enable for its enabler. Names resolve to conditions by an exact
 * match on the internal name.
 */
package de.gallanix.lfu.sds.server.repository.parser.internal;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lfu.sds.framework.description.ConditionOrder;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.IConditionLinkDescription;
import de.gallanix.lfu.sds.framework.description.IContainsDescription;
import de.gallanix.lfu.sds.framework.description.IQueryLimitDescription;
import de.gallanix.lfu.sds.framework.description.IResultDescription;
import de.gallanix.lfu.sds.framework.description.IResultProcessorDescription;
import de.gallanix.lfu.sds.framework.description.IScriptDescription;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.IWebSelectorProperties;
import de.gallanix.lfu.sds.framework.description.condition.group.IConditionGroupDefinition;
import de.gallanix.lfu.sds.framework.description.projection.IProjectionGroupList;
import de.gallanix.lib.sqlgenerator.TableAliasTable;
import de.gallanix.lib.sqlgenerator.TableDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.TableModel;

import org.dom4j.Element;

/**
 * Selector read from a selector element, with its conditions in file order; each condition comes
 * with the link that ties it to the selector table.
 */
public class SelectorDescription extends ElementDescription implements ISelectorDescription {

  /**
   * Held in file order as given by the parser.
   */
  private final IConditionDescription[] conditions;
  /**
   * Same length as conditions, with index i belonging to condition i.
   */
  private final ConditionLinkDescription[] links;

  public SelectorDescription(Element element, TableAliasTable aliasTable, TableDescription table,
      IConditionDescription[] conditions, ConditionLinkDescription[] links) {
    // By the time super reads the selector's attribute, join and require children, the conditions
    // have already put their aliases into the shared table.
    super(element, aliasTable, table);
    this.conditions = conditions;
    this.links = links;
  }

  public String getDataSourceName() {
    return text("dataSource");
  }

  public IRepositoryItemKey getBaseSelectorKey() {
    return null;
  }

  public int getType() {
    return TYPE_STANDARD;
  }

  public boolean isChainingOnlySelector() {
    return flag("chainingOnly", false);
  }

  public String[] getLatexReportNames() {
    return new String[0];
  }

  public IWebSelectorProperties getWebProperties() {
    return null;
  }

  public String getCadenzaObjectTypeName() {
    return text("objectType");
  }

  private ConditionLinkDescription link(IConditionDescription condition) {
    // indexOf matches with equals. A condition that is not in this selector gives -1, so the
    // result is null.
    int index = Arrays.asList(conditions).indexOf(condition);
    return index < 0 ? null : links[index];
  }

  public IContainsDescription getContainsDescription(String conditionName) {
    // An unknown name gives a null condition, indexOf(null) gives -1, and so the result is null.
    return link(getConditionDescription(conditionName));
  }

  public IConditionLinkDescription getConditionLink(IConditionDescription condition) {
    return link(condition);
  }

  public IConditionDescription[] getConditionDescriptions() {
    return conditions.clone();
  }

  public ConditionOrder getConditionOrder() {
    // Any value other than exactly "alphabetical", including an absent one, gives SPECIFIED.
    return "alphabetical".equals(text("conditionOrder")) ? ConditionOrder.ALPHABETICAL : ConditionOrder.SPECIFIED;
  }

  /** The conditions no other condition enables. */
  public IConditionDescription[] getEnabledConditionDescriptions() {
    // Example: with conditions a, b and c, where a has enables="b", the result is a and c.
    List<IConditionDescription> enabled = new ArrayList<IConditionDescription>();
    for (IConditionDescription condition : conditions) {
      if (!isEnabledByOtherCondition(condition)) {
        enabled.add(condition);
      }
    }
    return enabled.toArray(new IConditionDescription[enabled.size()]);
  }

  public IConditionDescription[] getToBeEnabledConditionDescriptions(IConditionDescription enabling) {
    List<IConditionDescription> enabled = new ArrayList<IConditionDescription>();
    ConditionLinkDescription link = link(enabling);
    // Names come in the enabler's list order, and a name that matches no condition adds a null
    // entry.
    for (String name : link == null ? new String[0] : link.getEnabledConditionNames()) {
      enabled.add(getConditionDescription(name));
    }
    return enabled.toArray(new IConditionDescription[enabled.size()]);
  }

  public boolean isEnabledByOtherCondition(IConditionDescription condition) {
    // Every link is checked, including the condition's own.
    for (ConditionLinkDescription link : links) {
      if (Arrays.asList(link.getEnabledConditionNames()).contains(condition.getInternalName())) {
        return true;
      }
    }
    return false;
  }

  // Connected conditions are not part of the file form.
  public IConditionDescription[] getConnectedConditionDescriptions() {
    return new IConditionDescription[0];
  }

  public IConditionDescription[] getToBeConnectedConditionDescriptions(IConditionDescription connecting) {
    return new IConditionDescription[0];
  }

  public TableModel[] getToBeConnectedConditionValues(IConditionDescription connecting) {
    return new TableModel[0];
  }

  public boolean[] getToBeConnectedConditionFlags(IConditionDescription connecting, TableModel values) {
    return new boolean[0];
  }

  public boolean isConnectedWithOtherCondition(IConditionDescription condition) {
    return false;
  }

  public IConditionDescription getReturnType() {
    // returnType names a condition; a name that matches none gives null.
    return text("returnType") == null ? null : getConditionDescription(text("returnType"));
  }

  public boolean contains(IConditionDescription condition) {
    // True only for conditions held by this selector.
    return link(condition) != null;
  }

  public int getConditionCount() {
    return conditions.length;
  }

  public IConditionDescription getConditionDescription(int position) {
    return conditions[position];
  }

  public IConditionDescription getConditionDescription(String name) {
    for (IConditionDescription condition : conditions) {
      // The match is case-sensitive, and the first condition with the name wins.
      if (condition.getInternalName().equals(name)) {
        return condition;
      }
    }
    return null;
  }

  public String[] getLocalConditionNames() {
    List<String> names = new ArrayList<String>();
    for (IConditionDescription condition : conditions) {
      // Local conditions are reported by name, in file order.
      if (condition.isLocal()) {
        names.add(condition.getInternalName());
      }
    }
    return names.toArray(new String[names.size()]);
  }

  // Result processing, scripts, query limits, projections and condition groups are not part of the
  // file form.
  public IResultProcessorDescription getResultProcessorDescription() {
    return null;
  }

  public IScriptDescription getChainingFilterScriptDescription() {
    return null;
  }

  public IResultDescription getResult() {
    return null;
  }

  public IQueryLimitDescription getQueryLimitDescription() {
    return null;
  }

  public IProjectionGroupList getProjectionGroupList() {
    return null;
  }

  public IConditionGroupDefinition getConditionGroupDefinition() {
    return null;
  }

  public boolean getShowEmptySelectionDialog() {
    // Defaults to false.
    return flag("showEmptySelectionDialog", false);
  }

  public boolean isResultTableVisible() {
    // Defaults to true, but a present value other than "true" makes it false.
    return flag("resultTableVisible", true);
  }
}
