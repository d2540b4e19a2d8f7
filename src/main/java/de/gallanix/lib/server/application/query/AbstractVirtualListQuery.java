/*
 * List query base that stores target IDs as an array. The same array reference is kept and
 * returned, so changes the caller makes to it stay visible.
 */
package de.gallanix.lib.server.application.query;

public abstract class AbstractVirtualListQuery extends AbstractListQuery implements VirtualEntityListQuery {

    private static final long serialVersionUID = 0L;

    private String[] targetIDs;

    public AbstractVirtualListQuery() {
    }

    public void setTargetIDs(final String[] assignedIDs) {
        targetIDs = assignedIDs;
    }

    public String[] getTargetIDs() {
        return targetIDs;
    }
}
