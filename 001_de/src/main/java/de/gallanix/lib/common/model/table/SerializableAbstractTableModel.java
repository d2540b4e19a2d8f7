package de.gallanix.lib.common.model.table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.event.EventListenerList;
import javax.swing.table.AbstractTableModel;

/**
 * A table model that is serialized without its listeners (views stay on the side that shows them).
 */
public abstract class SerializableAbstractTableModel extends AbstractTableModel {

  private void writeObject(ObjectOutputStream out) throws IOException {
    final EventListenerList listeners = listenerList;
    listenerList = new EventListenerList();
    try {
      out.defaultWriteObject();
    }
    finally {
      listenerList = listeners;
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    listenerList = new EventListenerList();
  }
}
