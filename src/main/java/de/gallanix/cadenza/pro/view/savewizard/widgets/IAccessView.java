/*
 * Exposes an access option's radio button, accessory component, selected group id and selected
 * access value.
 */
package de.gallanix.cadenza.pro.view.savewizard.widgets;

import java.awt.Component;

public interface IAccessView {

    public AccessRadioButton getButton();
    
    public Component getAccessory();

    public int getSelectedGroupId();
    
    public int getSelectedAccess();
}
