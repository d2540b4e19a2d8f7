/*
 * A form with two radio-button rows, dynamic and fixed, each followed by width and height text
 * fields. The dynamic fields are read-only and the fixed ones take user input. Sizes are held only
 * as field text: setters write the numbers as strings, and getters return null when either field
 * of a row is empty. The button group keeps one mode selected, starting with dynamic.
 * getProperties packs the selected row's size and the mode into a SizingProperties.
 */
package de.gallanix.cadenza.core.gui.componentviewer;

import de.gallanix.lib.gui.component.NumericTextField;
import de.gallanix.lib.gui.layout.Gap;
import de.gallanix.lib.gui.layout.LFConstants;
import de.gallanix.lib.gui.layout.LayoutUtilities;
import de.gallanix.lib.tools.awt.Dimensions;

import java.awt.Dimension;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import net.gallanix.commons.swing.layout.GridDialogLayoutDataUtilities;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class SizeDefinitionPanel extends JPanel implements LFConstants {
  
  private JRadioButton fixedButton;
  private JRadioButton dynamicButton;

  private NumericTextField fixedWidth = new NumericTextField(6);
  private NumericTextField fixedHeight = new NumericTextField(6);
  private JTextField dynamicHeight;
  private JTextField dynamicWidth;

  public SizeDefinitionPanel() {
    // The fields and buttons must exist before createContent adds them and before nameComponents
    // names them.
    initDynamicLabels();
    initButtonGroup();
    createContent();
    nameComponents();
  }

  private void initDynamicLabels() {
    dynamicHeight = new JTextField();
    dynamicWidth = new JTextField();
    layoutLabel(dynamicHeight);
    layoutLabel(dynamicWidth);
  }

  /**
   * Makes the field read-only; its text changes only through setDynamicSize.
   */
  private void layoutLabel(JTextField label) {
    label.setEditable(false);
  }

  private void initButtonGroup() {
    dynamicButton = new JRadioButton();
    fixedButton = new JRadioButton();
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(dynamicButton);
    buttonGroup.add(fixedButton);
    // Dynamic is the initial mode, which matches the controller disabling the fixed inputs at
    // start.
    dynamicButton.setSelected(true);
  }

  private void nameComponents() {
    // Each component gets a name equal to its field name, so it can be found through getName.
    fixedButton.setName("fixedButton");
    fixedHeight.setName("fixedHeight");
    fixedWidth.setName("fixedWidth");
    dynamicButton.setName("dynamicButton");
    dynamicHeight.setName("dynamicHeight");
    dynamicWidth.setName("dynamicWidth");
  }

  private void createContent() {
    // The adds below come in groups of three cells per row, with each span-2 label counting as
    // two, matching the 3 given here. Reordering them shifts every later cell.
    setLayout(new GridDialogLayout(3, false));
    setBorder(LayoutUtilities.createEmptyComponentBorder());

    add(dynamicButton);

    add(new JLabel("dynamisch"), GridDialogLayoutDataUtilities.createHorizontalSpanData(2));
    add(new Gap());
    add(new JLabel("Breite: "));
    add(dynamicWidth, GridDialogLayoutData.FILL_HORIZONTAL);
    add(new Gap());
    add(new JLabel("Höhe: "));
    add(dynamicHeight, GridDialogLayoutData.FILL_HORIZONTAL);
    add(fixedButton);

    add(new JLabel("fest"), GridDialogLayoutDataUtilities.createHorizontalSpanData(2));
    add(new Gap());
    add(new JLabel("Breite: "));
    add(fixedWidth, GridDialogLayoutData.FILL_HORIZONTAL);
    add(new Gap());
    add(new JLabel("Höhe: "));
    add(fixedHeight, GridDialogLayoutData.FILL_HORIZONTAL);

  }

  public void setDynamicSize(Dimension size) {
    dynamicHeight.setText(String.valueOf(size.height));
    dynamicWidth.setText(String.valueOf(size.width));
  }

  public void setFixedSize(Dimension size) {
    fixedHeight.setText(String.valueOf(size.height));
    fixedWidth.setText(String.valueOf(size.width));
  }

  public void setFixedInputEnabling(boolean enableFixedComponents) {
    fixedHeight.setEnabled(enableFixedComponents);
    fixedWidth.setEnabled(enableFixedComponents);
  }

  public void setFixedSelected(boolean isFixed) {
    JRadioButton button = isFixed ? fixedButton : dynamicButton;
    button.setSelected(true);
  }

  public Dimension getFixedSize() {
    // Either field empty yields null, so callers such as SizeDefinitionController.adjust check
    // isIllegalFixedDefinition first.
    if (isIllegalFixedDefinition())
      return null;
    // Width text is passed first here, although setFixedSize writes the height field first.
    return Dimensions.getDimension(fixedWidth.getText(), fixedHeight.getText());
  }

  public Dimension getDynamicSize() {
    if (isIllegalDynamicDefinition())
      return null;
    return Dimensions.getDimension(dynamicWidth.getText(), dynamicHeight.getText());
  }

  public void addFixedSelectionListener(ItemListener listener) {
    fixedButton.addItemListener(listener);
  }

  public boolean isFixedSelected() {
    return fixedButton.isSelected();
  }
  
  public boolean isDynamicSelected() {
    return dynamicButton.isSelected();
  }

  public boolean isIllegalFixedDefinition() {
    // Only emptiness is checked; the text is not parsed here.
    return (fixedHeight.getText().equals("") || fixedWidth.getText().equals(""));
  }

  public boolean isIllegalDynamicDefinition() {
    return (dynamicHeight.getText().equals("") || dynamicWidth.getText().equals(""));
  }

  public SizingProperties getProperties() {
    // The size comes from whichever row is selected and is null if that row has an empty field.
    Dimension size = fixedButton.isSelected() ? getFixedSize() : getDynamicSize();
    return new SizingProperties(size, dynamicButton.isSelected());
  }


}
