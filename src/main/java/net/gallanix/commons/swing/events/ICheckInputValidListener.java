package net.gallanix.commons.swing.events;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionListener;

/** Listens to any kind of input change and has the input checked again. */
public interface ICheckInputValidListener
    extends
    ChangeListener,
    DocumentListener,
    ActionListener,
    ItemListener,
    TreeSelectionListener,
    ListSelectionListener,
    PropertyChangeListener {
}
