package de.gallanix.lib.tools;

import java.util.Arrays;

/**
 * Sorts an array <b>in-place</b>.
 */
public class QSortLong {
    public static void
    sort(long[] a) {
    	Arrays.sort(a);
    }
}
