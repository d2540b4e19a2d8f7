/*
 * Maps any value equal to toReplace to replaceWith and returns all other values unchanged.
 */
package de.gallanix.lib.table;

public class ReplaceOperator implements Operator {

    Object toReplace;
    Object replaceWith;

    public ReplaceOperator(Object toReplace, Object replaceWith) {
        this.toReplace = toReplace;
        this.replaceWith = replaceWith;
    }

    public Object operate(Object o) {
        // A null input is matched only when toReplace is null, which also keeps the equals call
        // below off null.
        if (o == null) {
            return this.toReplace == null ? this.replaceWith : o;
        }
        // The input's equals decides a match, so an Integer 1 does not match a Long 1.
        if (o.equals(this.toReplace)) {
            return this.replaceWith;
        }
        else {
            return o;
        }
    }
}
