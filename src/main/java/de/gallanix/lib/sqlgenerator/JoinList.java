/*
 * A mutable, append-only list of IJoin entries kept in insertion order. Duplicates are kept, and
 * getJoins returns a new array on each call.
 */
package de.gallanix.lib.sqlgenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JoinList {

  private final List joins = new ArrayList();

  public void addJoin(IJoin join) {
    joins.add(join);
  }

  public IJoin[] getJoins() {
    return (IJoin[]) joins.toArray(new IJoin[joins.size()]);
  }

  public void addAll(IJoin[] joins) {
    this.joins.addAll(Arrays.asList(joins));
  }
}
