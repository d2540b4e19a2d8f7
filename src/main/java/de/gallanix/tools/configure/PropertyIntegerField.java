/*
 * Integer property editor on IntegerField: trimmed text value, change notice to the owning
 * properties model on each action event.
 */
package de.gallanix.tools.configure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import net.gallanix.commons.swing.textfield.IntegerField;

public class PropertyIntegerField
        extends IntegerField
        implements PropertyField, ActionListener
{

    private PropertiesView propertiesView;

    private String propertyName;

    public PropertyIntegerField(PropertiesView propertiesView, String propertyName)
    {
        super();
        addActionListener(this);
        this.propertiesView = propertiesView;
        this.propertyName = propertyName;
    }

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

    /**
     * The field listens to itself from the constructor, so each action event it fires reports it
     * as changed.
     */
    public void actionPerformed(ActionEvent evt)
    {
        propertiesView.getPropertiesModel().propertyValueHasChanged(this);
    }
}
