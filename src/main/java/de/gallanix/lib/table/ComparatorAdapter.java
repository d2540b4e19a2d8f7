/*
 * Lets a java.util.Comparator act as an IComparator, widening its int result to double so callers
 * see the same sign and magnitude.
 */
package de.gallanix.lib.table;

import java.util.Comparator;

/**
 * Adapter for the java.util.Comparator interface.
 */
public class ComparatorAdapter implements IComparator {
    private final Comparator utilComparator;
    
    public ComparatorAdapter(Comparator utilComparator) {
        this.utilComparator = utilComparator;
    }

    public double compare(Object o1, Object o2) {
        return utilComparator.compare(o1, o2);
    }
}
