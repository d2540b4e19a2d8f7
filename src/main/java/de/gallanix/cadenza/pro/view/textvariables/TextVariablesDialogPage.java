/*
 * Builds a dialog page on which the user picks a text variable and, depending on its kind, a
 * format string and a table attribute, and then turns that choice into a placeholder string.
 * createContent creates all widgets and must run before updateOptionsEnabled, requestFocus or
 * getSelectedTextVariableValue, because they read those widgets. A combo-box listener re-runs
 * updateOptionsEnabled on every selection so that only the options the chosen variable uses are
 * enabled. The attribute and format rows appear only when at least one offered variable needs
 * them.
 */
package de.gallanix.cadenza.pro.view.textvariables;

import de.gallanix.cadenza.core.textvariables.IAttributeBasedTextVariable;
import de.gallanix.cadenza.core.textvariables.IFormatUsingTextVariable;
import de.gallanix.cadenza.core.textvariables.ITextVariable;
import de.gallanix.cadenza.core.textvariables.ITextVariablesProvider;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.util.TableAttributeSelectionComponent;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class TextVariablesDialogPage extends AbstractDialogPage {

  private JComboBox variables;
  private JTextField formatField;
  private JLabel formatLabel;
  /**
   * Static so that it can be handed to the superclass constructor; the resource lookup happens
   * once, when the class is loaded.
   */
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      getString("TextVariablesDialogPage.defaultMessage")); //$NON-NLS-1$
  private final ITextVariablesProvider variableProvider;
  private final ITableAttributeDescription[] attributes;
  private TableAttributeSelectionComponent attributeSelectionComponent;
  private JLabel attributeSelectionLabel;

  public TextVariablesDialogPage(
      ITextVariablesProvider variableProvider,
      ITableAttributeDescription[] attributes) {
    super(DEFAULT_MESSAGE);
    Ensure.ensureArgumentNotNull(variableProvider);
    Ensure.ensureArgumentNotNull(attributes);
    this.variableProvider = variableProvider;
    this.attributes = attributes;
  }

  /**
   * Always returns the default message, so the page never reports a validation state of its own.
   */
  public IBasicMessage createCurrentMessage() {
    return getDefaultMessage();
  }

  @Override
  public JComponent createContent() {
    ITextVariable[] textVariables = variableProvider.getTextVariables();
    variables = new JComboBox(textVariables);
    variables.setRenderer(new TextVariablesListCellRenderer());

    formatLabel = new JLabel(getString("TextVariablesDialogPage.variableFormat.label")); //$NON-NLS-1$
    formatField = new JTextField(15);
    attributeSelectionLabel = new JLabel(
        getString("TextVariablesDialogPage.attributeSelection.label")); //$NON-NLS-1$
    attributeSelectionComponent = new TableAttributeSelectionComponent(
        attributes);

    // Runs once before the listener is attached so that the enabled states and default format
    // match the initially selected item; with no selection every option is disabled and the format
    // field is emptied.
    updateOptionsEnabled();
    variables.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        updateOptionsEnabled();
      }
    });

    JLabel variableLabel = new JLabel(
        getString("TextVariablesDialogPage.variable.label")); //$NON-NLS-1$

    List<Component> leftComponentList = new ArrayList<Component>();
    List<Component> rightComponentList = new ArrayList<Component>();

    leftComponentList.add(variableLabel);
    rightComponentList.add(variables);
    // A row is left out when no variable can use it; its widgets are still created and updated,
    // just not shown.
    if (containsAttributeBasedVariable(textVariables)) {
      leftComponentList.add(attributeSelectionLabel);
      rightComponentList.add(attributeSelectionComponent.getContent());
    }
    if (containsFormatUsingVariable(textVariables)) {
      leftComponentList.add(formatLabel);
      rightComponentList.add(formatField);
    }
    // Labels and editors are paired by list position, so each left entry must be added together
    // with its right entry.
    return LayoutUtilities.buildFormColumnLayoutPanel(leftComponentList
        .toArray(new Component[leftComponentList.size()]), rightComponentList
        .toArray(new Component[rightComponentList.size()]));
  }

  private boolean containsAttributeBasedVariable(ITextVariable[] textVariables) {
    for (ITextVariable element : textVariables) {
      if (element instanceof IAttributeBasedTextVariable) {
        return true;
      }
    }
    return false;
  }

  private boolean containsFormatUsingVariable(ITextVariable[] textVariables) {
    for (ITextVariable element : textVariables) {
      if (element instanceof IFormatUsingTextVariable) {
        return true;
      }
    }
    return false;
  }

  private void updateOptionsEnabled() {
    ITextVariable variable = getSelectedVariable();
    formatField.setEnabled(variable instanceof IFormatUsingTextVariable);
    formatLabel.setEnabled(variable instanceof IFormatUsingTextVariable);
    // Resets the format text on every selection change, replacing whatever the user typed with the
    // new variable's default format, or with an empty string for variables that take no format.
    formatField
        .setText(variable instanceof IFormatUsingTextVariable ? ((IFormatUsingTextVariable) variable)
            .getDefaultFormat()
            : ""); //$NON-NLS-1$
    // Enabling the attribute widgets depends on the variable kind alone and leaves the current
    // attribute selection as it is.
    attributeSelectionComponent.setEnabled(variable instanceof IAttributeBasedTextVariable);
    attributeSelectionLabel.setEnabled(variable instanceof IAttributeBasedTextVariable);
  }

  private ITextVariable getSelectedVariable() {
    // The combo box is filled only from the provider's ITextVariable array, which keeps this cast
    // valid.
    return (ITextVariable) variables.getSelectedItem();
  }

  /**
   * Looks up localized texts by key in the shared resource singleton.
   */
  private static String getString(String key) {
    return CadenzaProResources.getInstance().getString(key);
  }

  @Override
  public String getTitle() {
    return getString("TextVariablesDialogPage.title"); //$NON-NLS-1$
  }

  public String getDescription() {
    return getString("TextVariablesDialogPage.description"); //$NON-NLS-1$
  }

  public void requestFocus() {
    variables.requestFocus();
  }

  /**
   * Builds ${name[:format][:attribute]}, with the format first if a variable has both. Example: a
   * format variable "count" with format "0.00" gives "${count:0.00}", and an attribute variable
   * "sum" with attribute "amount" gives "${sum:amount}".
   */
  public String getSelectedTextVariableValue() {
    ITextVariable variable = getSelectedVariable();
    String variableText = variable.getName();
    variableText = "${" + variableText; //$NON-NLS-1$
    if (variable instanceof IFormatUsingTextVariable) {
      variableText += ":" + formatField.getText(); //$NON-NLS-1$
    }
    if (variable instanceof IAttributeBasedTextVariable) {
      // The attribute's name is what gets embedded in the placeholder.
      variableText += ":" + attributeSelectionComponent.getSelectedAttribute().getName(); //$NON-NLS-1$
    }
    variableText += "}"; //$NON-NLS-1$
    return variableText;
  }
}
