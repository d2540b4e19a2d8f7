/*
 * Shows every object in an admin table, with an extra filter that can hide objects which already
 * have permissions. The constructor registers an AllObjectsWithoutPermissionsFilter with the base
 * view. surroundTableWithAdditionalComponents places a checkbox under the table that switches that
 * filter on and off. There is no per-object editing: the editor area is an empty panel and the
 * wizard is never shown.
 */
package de.gallanix.tools.auth.view.object;

import de.gallanix.lib.basics.IPublicCloneable;
import de.gallanix.lib.common.model.filter.Filter;
import de.gallanix.lib.gui.table.FilterableTable;
import de.gallanix.tools.auth.data.ObjectEditData;
import de.gallanix.tools.auth.model.AllObjectsModel;
import de.gallanix.tools.auth.view.AdminEditView;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class AllObjectsView extends AdminEditView<IPublicCloneable, ObjectEditData, AllObjectsModel> {

  /**
   * Kept as a field because the checkbox listener toggles it after construction.
   */
  private final Filter allObjectsWithoutPermissionsFilter;

  public AllObjectsView(AllObjectsModel model) {
    super(model);

    // Built from the model's auth manipulation so the filter can ask about permissions for each
    // object ID.
    allObjectsWithoutPermissionsFilter = new AllObjectsWithoutPermissionsFilter(model.getAuthManipulation());
    addAdditionalFilter(allObjectsWithoutPermissionsFilter);
  }

  @Override
  protected String getTitle() {
    return "Alle Objekte";
  }

  @Override
  protected JComponent createEditorComponent() {
    return new JPanel();
  }

  @Override
  protected void stopEditing() {

  }

  @Override
  protected void updateView() {
  }

  @Override
  protected JComponent surroundTableWithAdditionalComponents(FilterableTable theTable) {
    JPanel panel = new JPanel();
    // Horizontal gap 2 and vertical gap 1 pixels; the table takes the centre and the checkbox row
    // the south edge.
    panel.setLayout(new BorderLayout(2, 1));
    panel.add(theTable, BorderLayout.CENTER);
    addFilterCheckbox(panel);
    return panel;
  }

  private void addFilterCheckbox(JPanel panel) {
    final JCheckBox filterCheckBox = new JCheckBox("Nur Objekte ohne Rechtevergabe anzeigen", false);
    // A ChangeListener fires on every button-model change, including rollover and press, so
    // setActive may be called repeatedly with an unchanged value.
    filterCheckBox.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        allObjectsWithoutPermissionsFilter.setActive(filterCheckBox.isSelected());
      }
    });
    JPanel filterCheckboxPanel = new JPanel(LayoutUtilities.createDefaultBorderLayout());
    filterCheckboxPanel.setBorder(BorderFactory.createEmptyBorder(
        LayoutUtilities.getComponentGroupsSpacing(), LayoutUtilities.getComponentGroupsSpacing(),
        LayoutUtilities.getComponentGroupsSpacing(), LayoutUtilities.getComponentGroupsSpacing()));
    filterCheckboxPanel.add(filterCheckBox);
    panel.add(filterCheckboxPanel, BorderLayout.SOUTH);
  }

  @Override
  protected boolean showWizard(IPublicCloneable editData) {
    return false;
  }
}
