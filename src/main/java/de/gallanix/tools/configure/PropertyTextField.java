/*
 * A single-line text editor for one property value, named after the property given at
 * construction. setValue fills the field, and getValue returns its text without surrounding
 * whitespace. The field's action event, fired on Enter, tells the PropertiesView's properties
 * model that this field's value changed.
 */
package de.gallanix.tools.configure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JTextField;

/**
 * Simple PropertyField provides only an text field 
 */
public class PropertyTextField extends JTextField implements PropertyField,ActionListener
{
  private PropertiesView propertiesView; 
  private String propertyName;

  public PropertyTextField(PropertiesView propertiesView, String propertyName)
  {
    addActionListener(this);
    this.propertiesView = propertiesView;
    this.propertyName = propertyName;
  }

  @Override
  public String getName()
  {
    return propertyName;
  }

  public void setParameters(Hashtable params)
  {
  }

  public String getValue()
  {
    return getText().trim();
  }

  public void setValue(String value)
  {
    setText(value);
  }

  public void actionPerformed(ActionEvent evt)
  {
      propertiesView.getPropertiesModel().propertyValueHasChanged(this);
  }
}
