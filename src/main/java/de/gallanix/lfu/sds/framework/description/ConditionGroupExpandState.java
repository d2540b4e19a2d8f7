/*
 * Serializable enumeration-style type for the expand state of condition groups, with two
 * predefined states and a registry that looks states up by name.
 */
package de.gallanix.lfu.sds.framework.description;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConditionGroupExpandState implements Serializable {

  /**
   * Must stay declared before EXPANDED and COLLAPSED, because static initializers run in text
   * order and those constructors put into this map.
   */
  private static Map<String, ConditionGroupExpandState> ALL = new HashMap<String, ConditionGroupExpandState>();

  public static final ConditionGroupExpandState EXPANDED = new ConditionGroupExpandState(
      "expanded",
      true);
  public static final ConditionGroupExpandState COLLAPSED = new ConditionGroupExpandState(
      "collapsed",
      false);
  public static final ConditionGroupExpandState DEFAULT = COLLAPSED;

  private final String name;
  private final boolean expanded;

  public ConditionGroupExpandState(String name, boolean expanded) {
    super();
    this.name = name;
    this.expanded = expanded;
    // Each new instance registers itself, and one with a duplicate name replaces the earlier
    // entry.
    ALL.put(name, this);
  }

  public String getName() {
    return name;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public static ConditionGroupExpandState getByName(String name) {
    return ALL.get(name);
  }

  /**
   * Swaps a deserialized copy for the registered instance of the same name, so identity checks
   * against EXPANDED and COLLAPSED still hold; for an unregistered name this returns null.
   */
  protected Object readResolve() {
    return getByName(getName());
  }

}
