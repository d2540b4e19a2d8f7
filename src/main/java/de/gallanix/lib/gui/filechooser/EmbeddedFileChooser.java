/*
 * A JFileChooser meant to be embedded in another panel, without its own approve and cancel
 * buttons. At construction it attaches a caret listener to every text field inside the chooser, so
 * each edit of the file name fires a property change that carries the current name. Because no
 * approve button exists, getSelectedFile first runs the UI's approve action, so a name that was
 * typed but not confirmed still becomes the selection. Both lookups cast the UI to
 * BasicFileChooserUI, so a look and feel with a different UI class causes a ClassCastException.
 */
package de.gallanix.lib.gui.filechooser;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.plaf.basic.BasicFileChooserUI;

public class EmbeddedFileChooser extends JFileChooser {
  /**
   * Property name for the event that listeners register for; the new value is the file name text
   * from the UI, and the old value is always null.
   */
  public final static String FILE_NAME_CHANGED = "disy.fileNameChanged";

  private final CaretListener caretListener = new CaretListener() {
    @Override
    public void caretUpdate(CaretEvent e) {
      fireFileNameChangedEvent();
    }
  };

  public EmbeddedFileChooser() {
    super();
    // The fields are collected once, here, so text fields added to the chooser later get no
    // listener.
    final JTextField[] textFields = getTextFields();
    for (int i = 0; i < textFields.length; i++) {
      textFields[i].addCaretListener(caretListener);
    }

    //the overriding setControlButtonsAreShown() does nothing for false,
    //so we have to call it via super
    super.setControlButtonsAreShown(false);
  }

  /**
   * Passing true throws, and passing false does nothing, so the buttons stay hidden for the
   * chooser's whole life.
   */
  @Override
  public void setControlButtonsAreShown(boolean show) {
    if (show) {
      throw new UnsupportedOperationException("Embedded FileChooser must not have control buttons enabled.");
    }
  }

  private JTextField[] getTextFields() {
    final List textFields = getTextFields(this);
    return (JTextField[]) textFields.toArray(new JTextField[textFields.size()]);
  }

  /**
   * Walks the component tree depth first and collects each JTextField. Subtrees under a container
   * are added recursively, and the accessory component is skipped along with everything inside it.
   * If the component array is null, the result is an empty list.
   */
  private List getTextFields(Container parent) {
    final Component[] components = parent.getComponents();
    final List textFields = new ArrayList();
    if (components == null) {
      return textFields;
    }
    for (int i = 0; i < components.length; i++) {
      final Component component = components[i];
      if (component == getAccessory()) {
        continue;
      }
      if (component instanceof JTextField) {
        textFields.add(component);
      }
      else if (component instanceof Container) {
        textFields.addAll(getTextFields((Container) component));
      }
    }
    return textFields;
  }

  @Override
  public File getSelectedFile() {
    // Running approve before reading turns the text in the name field into the selected file.
    // Without it, a name typed but not confirmed would be missed.
    updateSelectedFile();
    return super.getSelectedFile();
  }

  private void fireFileNameChangedEvent() {
    firePropertyChange(FILE_NAME_CHANGED, null, getFileName());
  }

  private void updateSelectedFile() {
    final BasicFileChooserUI ui = (BasicFileChooserUI) getUI();
    // A null event is passed because the action is triggered directly, not by a button press.
    ui.getApproveSelectionAction().actionPerformed(null);
  }

  private String getFileName() {
    final BasicFileChooserUI ui = (BasicFileChooserUI) getUI();
    return ui.getFileName();
  }
}
