/*
 * Checks ObjectModel's change notification for both listener kinds, and that a clone does not
 * carry over the original's listeners.
 */
package net.gallanix.commons.core.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.listener.IChangeListener;

import org.junit.Test;

public class ObjectModelTest {

  @Test
  public void notifiesBothListenerKindsOnChangeButNotOnAnEqualValue() {
    ObjectModel<String> model = new ObjectModel<String>("a");
    final int[] changes = new int[1];
    final List<Object> sources = new ArrayList<Object>();
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        changes[0]++;
      }
    });
    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        sources.add(e.getSource());
      }
    });

    // This string is equal to "a" but a different object, so it causes no notification; the model
    // compares by value.
    model.setValue(new String("a"));
    // Changes from "a" to "b" and then from "b" to null cause two notifications, while null to
    // null causes none; both listener kinds count 2.
    model.setValue("b");
    model.setValue(null);
    model.setValue(null);

    assertEquals(2, changes[0]);
    assertEquals(2, sources.size());
    // The Swing listener's event must name the model as its source.
    assertEquals(model, sources.get(0));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void cloneStartsWithoutTheListenersOfTheOriginal() {
    ObjectModel<String> model = new ObjectModel<String>();
    final int[] changes = new int[1];
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        changes[0]++;
      }
    });
    // The listener added to the original must not fire when the clone changes.
    ObjectModel<String> clone = (ObjectModel<String>) model.clone();
    clone.setValue("x");
    assertEquals(0, changes[0]);
    model.setValue("x");
    // The original still notifies its own listener.
    assertEquals(1, changes[0]);
  }
}
