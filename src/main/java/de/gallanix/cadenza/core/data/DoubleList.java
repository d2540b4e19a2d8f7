/*
 * A growable list of doubles kept as boxed Double values in an ArrayList. get and set throw the
 * list's IndexOutOfBoundsException outside 0 to size minus 1, so set cannot append.
 */
package de.gallanix.cadenza.core.data;

import java.util.ArrayList;
import java.util.List;

public class DoubleList {

	private final List<Double> elements = new ArrayList<Double>();

	public void add(double value) {
		elements.add(new Double(value));
	}

	public double get(int index) {
		return elements.get(index).doubleValue();
	}

	public int size() {
		return elements.size();
	}

	public void set(int index, double value) {
		elements.set(index, new Double(value));
	}

}
