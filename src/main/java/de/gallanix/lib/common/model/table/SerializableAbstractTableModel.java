/*
 * Table model whose listeners are left out of serialization. writeReplace parks the inherited
 * listenerList in a transient field and installs an empty one. writeObject writes the fields and
 * then puts the parked listeners back, even on failure. readObject gives a deserialized copy its
 * own empty list.
 */
package de.gallanix.lib.common.model.table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;

import javax.swing.event.EventListenerList;
import javax.swing.table.AbstractTableModel;

/**
 * A table model that is serialized without its listeners (views stay on the side that shows them).
 */
public abstract class SerializableAbstractTableModel extends AbstractTableModel {

  /**
   * Transient, so the parked listeners are never written out.
   */
  private transient EventListenerList writeListeners;

  protected Object writeReplace() throws ObjectStreamException {
    // Serialization calls writeReplace before writeObject, so the listeners are already parked
    // when the fields are written.
    writeListeners = listenerList;
    listenerList = new EventListenerList();
    return this;
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      out.defaultWriteObject();
    }
    finally {
      // Restores only when writeReplace has parked listeners, and clears the field so they are not
      // restored twice.
      if (writeListeners != null) {
        listenerList = writeListeners;
        writeListeners = null;
      }
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    listenerList = new EventListenerList();
  }
}
