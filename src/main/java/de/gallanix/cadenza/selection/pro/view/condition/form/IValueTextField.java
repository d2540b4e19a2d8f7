/*
 * Declares access to a Swing text field together with the PrintNamedObject it belongs to.
 */
package de.gallanix.cadenza.selection.pro.view.condition.form;

import de.gallanix.lib.tools.object.PrintNamedObject;

import javax.swing.JTextField;

public interface IValueTextField {

  public JTextField getTextField();

  public PrintNamedObject getObject();
}
