package de.gallanix.lib.tools;

import java.util.Vector;

/**
 * Performs a quicksort <b>in-place</b> on an array.
 */
public class QSortStringVector {
    /**
     * Sort on the n-th element of the Vector
     */
    int   index;

    /**
     * Local use only:
     */
    private boolean lt(Vector a, Vector b) {
        return ((String) a.elementAt(index)).compareTo(
                ((String) b.elementAt(index))) < 0;
    }

    /**
     * Local use only:
     */
    private boolean gt(Vector a, Vector b) {
        return ((String) a.elementAt(index)).compareTo(
                ((String) b.elementAt(index))) > 0;
    }

    private void
    sort(Vector [] a, int l, int r) {
        int i, j;
        Vector v;

        if (r > l) {
            v = a[r];
            i = l - 1;
            j = r;
            while (true) {
                while (lt(a[++i], v)) {
                    ;
                }
                while (true) {
                    if ( --j > -1 ) {
                        if  ( gt(a[j], v) ) {
                            ;
                        } else {
                            break;
                        };
                    } else {
                        break;
                    }
                }
                if (i >= j) {
                    break;
                }
                Vector t = a[i];
                a[i] = a[j];
                a[j] = t;
            }
            Vector t = a[i];
            a[i] = a[r];
            a[r] = t;
            sort(a, l, i - 1);
            sort(a, i + 1, r);
        }
    }

    /**
     * @param a Array of Vectors
     * @param index Sort by n-th element in the Vectors
     */
    public void
    sort(Vector [] a, int index) {
        this.index = index;
        sort(a, 0, a.length - 1);
    }
}
