package de.gallanix.lib.tools;

import java.util.Arrays;

/**
 * Sorts an array <b>in-place</b>.
 */
public class QSortInt {
    public static void
    sort(int[] a) {
    	Arrays.sort(a);
    }
}
