/*
 * A list model backed by an ArrayList that only grows. addElement appends the element and fires an
 * interval-added event for the new index alone; for example, the third element fires index 2.
 */
package net.gallanix.commons.swing.list;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

public class TypeSafeListModel<T> extends AbstractListModel<T> {

  private final List<T> elements = new ArrayList<T>();

  public void addElement(T element) {
    elements.add(element);
    fireIntervalAdded(this, elements.size() - 1, elements.size() - 1);
  }

  @Override
  public int getSize() {
    return elements.size();
  }

  @Override
  public T getElementAt(int index) {
    return elements.get(index);
  }
}
