/*
 * Ordered, duplicate-checked list of group-by nodes with a cached array view that is reset
 * whenever a node is added.
 */
package de.gallanix.lib.server.db.description;

import java.io.Serializable;
import java.util.Vector;

public class DBGroupByDesc implements Serializable {

    private static final long serialVersionUID = 0;

    private final Vector<DBGroupByNode> groupByVector = new Vector<DBGroupByNode>();

    private DBGroupByNode[] groupByNodes = null;

    public final boolean addGroupByNode(DBGroupByNode groupByNode) {
        // DBGroupByNode does not override equals, so this check matches only the same node
        // instance. The method returns true when the node is added and false when it was already
        // present.
        if (!this.groupByVector.contains(groupByNode)) {
            this.groupByVector.addElement(groupByNode);
            this.groupByNodes = null;
            return true;
        }

        return false;
    }

    public final boolean addGroupByColumn(DBColumn column) {
        // A new node is created on each call and then goes through the same duplicate check.
        DBGroupByNode groupByNode = new DBGroupByNode(column);
        return addGroupByNode(groupByNode);
    }

    public final DBGroupByNode[] getGroupByNodes() {
        // The array is cached and rebuilt after new nodes are added.
        if (this.groupByNodes == null) {
            int groupByColumnCount = this.groupByVector.size();
            this.groupByNodes = new DBGroupByNode[groupByColumnCount];
            this.groupByVector.copyInto(this.groupByNodes);
        }

        return this.groupByNodes;
    }
}
