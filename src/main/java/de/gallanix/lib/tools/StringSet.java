package de.gallanix.lib.tools;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implements operations on String sets.
 */
public class StringSet {

    public static String[]
    makeStringArray(Object[] objectArray) {
        final int size = objectArray.length;
        final String[] stringArray = new String[size];
        for (int i = 0; i < size; i++) {
            stringArray[i] = objectArray[i].toString();
        }
        return uniq(stringArray);
    }

    /** Get the difference of two sets, i.e remove from 'set' all elements
     * which are contained in 'withoutSet'.
     *
     * @return The sets difference.
     */
    public static String[]
    difference(final String[] set, final String[] withoutSet) {
        int setSize = set.length;
        final int withoutSetSize = withoutSet.length;
        final Vector v = new Vector(setSize);

        // Copy set into vector, so that elements can be removed
        for (int i = 0; i < setSize; i++) {
            v.addElement(set[i]);
        }
        // Iterate over each value of v backwards, so that removing
        // an element does not shift the ones still to be checked
        for (int i = setSize - 1; i >= 0; i--) {
            // Check all elements
            for (int j = 0; j < withoutSetSize; j++) {
                if (((String) v.elementAt(i)).compareTo(withoutSet[j]) == 0) {
                    // Yes, i is in withOutSet. Remove it,
                    // Do not continue checking:
                    v.removeElementAt(i);
                    break;
                }
            }
        }
        // Create result(!) array of proper size
        setSize = v.size();
        final String[] setWithoutSet = new String[setSize];
        // Copy result into result(!) array
        v.copyInto(setWithoutSet);
        return uniq(setWithoutSet);
    }

    /** Get the union of two sets.
     * Put all set in result(!) set
     * @return The union of set and orSet.
     */
    public static String[]
    union(String[] set, String[] orSet) {
        final int setLength = set.length;
        final int orSetLength = orSet.length;
        final int setOrSetLength = setLength + orSetLength;
        final String[] setOrSet = new String[setOrSetLength];

        for (int i = 0; i < setLength; i++) {
            setOrSet[i] = set[i];
        }
        for (int i = setLength; i < setOrSetLength; i++) {
            setOrSet[i] = orSet[i - setLength];
        }
        return uniq(setOrSet);
    }


    /** Remove multiple occurrences from strings.
     *
     * @return A new String array where every element occurs only once.
     */
    private static String[]
    uniq(String[] strings) {
        final int numStrings = strings.length;
        final Dictionary h = new Hashtable();

        for (int i = 0; i < numStrings; i++) {
            final String s = strings[i];
            h.put(s, s);
        }

        final int size = h.size();
        if (size != numStrings) {
            final String[] uniqStrings = new String[size];
            int i = 0;
            for (final Enumeration e = h.elements() ; e.hasMoreElements();) {
                uniqStrings[i] = (String) e.nextElement();
                i++;
            }
            return uniqStrings;
        } else {
            return strings;
        }
    }
}
