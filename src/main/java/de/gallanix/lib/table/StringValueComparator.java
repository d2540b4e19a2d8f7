package de.gallanix.lib.table;

public class StringValueComparator implements IComparator {
    /*
     * wenn o1 kleiner o2 return negative value wenn o1 groesser o2 return positive
     * value sonst return 0;
     */
    public double compare(Object o1, Object o2) {
        // Nulls sort before all other values; two nulls are equal.
        double dRes;
        if (null == o1 && null != o2) {
            dRes = -1;
        }
        else if (null == o2 && null != o1) {
            dRes = 1;
        }
        else if (null == o1 && null == o2) {
            dRes = 0;
        }
        else {
            // Non-null values compare by their toString() text, so "10" sorts before "9".
            dRes = o1.toString().compareTo(o2.toString());
        }
        return dRes;

    }
}
