/*
 * Access option for group access: a radio button fixed to the group access level, with a combo box
 * of groups as its accessory. Each group is wrapped in ListData so the combo shows the group's
 * name while its id can still be read back. getSelectedGroupId reports whichever entry the combo
 * currently selects.
 */
package de.gallanix.cadenza.pro.view.savewizard.widgets;

import de.gallanix.cadenza.core.usermanagement.CadenzaUserManager;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.auth.security.INamedIdentifiable;
import de.gallanix.lib.resources.IResources;

import java.awt.Component;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;

import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class GroupAccessView implements IAccessView {

  private final IResources resources = CadenzaProResources.getInstance();

  private final AccessRadioButton button;

  private static class ListData {
    
    private final INamedIdentifiable group;
    
    public ListData(INamedIdentifiable group) {
      this.group = group;
    }
    
    public int getGroupID() {
      return group.getId();
    }
    
    /**
     * The combo's default renderer displays this text, so the group name is what the user sees.
     */
    public String toString() {
      return group.getName();
    }
    
  }

  /**
   * A null array yields no entries, which leaves the combo empty.
   */
  private static ListData[] createListData(INamedIdentifiable[] groups) {
    if (groups == null) {
      return new ListData[0];
    }
    ListData[] listData = new ListData[groups.length];
    for (int i = 0; i < groups.length; i++) {
      listData[i] = new ListData(groups[i]);
    }
    return listData;
  }
  
  private final JComboBox combo = new JComboBox();
  
  public GroupAccessView(INamedIdentifiable[] groups, ButtonGroup group) {
    final String label =
      resources.getString("SaveWizard.AuthorizationPage.GroupButtonLabel");
    this.button = new AccessRadioButton(group, label, CadenzaUserManager.ACCESS_GROUP);
    ToggleComponentEnabler.connect(button, combo);
    setGroups(groups);
  }

  public Component getAccessory() {
    return combo;
  }

  public AccessRadioButton getButton() {
    return button;
  }
  
  public int getSelectedAccess() {
    return CadenzaUserManager.ACCESS_GROUP;
  }

  /**
   * Adding to an empty combo selects the first item, so the first group counts as chosen until the
   * user picks another. With no groups there is no selection, selected is null, and the getGroupID
   * call throws a NullPointerException.
   */
  public int getSelectedGroupId() {
    ListData selected = (ListData) combo.getSelectedItem();
    return selected.getGroupID();
  }

  private void setGroups(INamedIdentifiable[] groups) {
    ListData[] datas = createListData(groups);
    combo.removeAllItems();
    for (ListData element : datas) {
      combo.addItem(element);
    }
  }
  
}
