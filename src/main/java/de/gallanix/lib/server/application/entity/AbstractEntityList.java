/*
 * Entity base class for lists, adding a scroll cursor that getScrollableCursor creates on first
 * use. The cursor field is transient, so after deserialization it is null and the next get builds
 * a fresh one.
 */
package de.gallanix.lib.server.application.entity;

public abstract class AbstractEntityList extends AbstractEntity implements EntityList {

    private static final long serialVersionUID = 1L;

    private transient ScrollableCursor scrollableCursor;

    public AbstractEntityList() {
        this (null);
    }

    public AbstractEntityList(final String name) {
        super (name);
    }

    /**
     * Returns the cursor, creating it lazily on first access.
     */
    public ScrollableCursor getScrollableCursor() {
        if (scrollableCursor == null)
            scrollableCursor = new ScrollableCursor();
        return scrollableCursor;
    }

    public void setScrollableCursor(final ScrollableCursor aCursor) {
        scrollableCursor = aCursor;
    }
}
