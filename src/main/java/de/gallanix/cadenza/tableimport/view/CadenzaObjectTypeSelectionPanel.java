/*
 * Swing panel that edits a CadenzaObjectTypeSelectionModel through two radio buttons (untyped or
 * typed), an object type combo and an attribute-mapping combo listing data source names. Widget
 * events write into the model, and model listeners write back into the widgets, so the model holds
 * the state. A change of object type refills the mapping combo with that type's data source names
 * and then selects the model's data source. Both combos are enabled only while the typed flag is
 * set.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.pro.view.objecttype.CadenzaObjectTypeUi;
import de.gallanix.cadenza.tableimport.model.CadenzaObjectTypeSelectionModel;
import de.gallanix.cadenza.tableimport.model.ICadenzaObjectTypeSelectionConfiguration;
import de.gallanix.lib.gui.layout.IndentedHeaderPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.ui.IObjectUi;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class CadenzaObjectTypeSelectionPanel {

  private final CadenzaObjectTypeSelectionModel model;
  private final JPanel mainPanel;
  private final JComboBox objectTypeCombo;
  private final JComboBox dataSourceCombo;
  private final JRadioButton untypedButton;
  private final JRadioButton typedButton;

  public CadenzaObjectTypeSelectionPanel(
      CadenzaObjectTypeSelectionModel model,
      ICadenzaObjectTypeSelectionConfiguration configuration) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(configuration);

    this.model = model;

    // A single-column grid: the two radio buttons, followed by the indented sub-panel with the
    // combos.
    mainPanel = new JPanel(new GridDialogLayout(1, false));
    untypedButton =
        new JRadioButton(
            "untypisiert (Weiterverarbeitungen können nicht gespeichert werden)"); //$NON-NLS-1$
    typedButton = new JRadioButton("typisiert:"); //$NON-NLS-1$
    // The group makes the radio buttons mutually exclusive, so the typed button's selection alone
    // reflects the flag.
    final ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(untypedButton);
    buttonGroup.add(typedButton);
    mainPanel.add(untypedButton, -1);
    mainPanel.add(typedButton, -1);

    // Only the typed button is watched. A Swing ChangeListener fires on any button model change,
    // including rollover and press, so the same value may be written to the model several times.
    typedButton.addChangeListener(new ChangeListener() {

      @Override
      public void stateChanged(ChangeEvent changeEvent) {
        CadenzaObjectTypeSelectionPanel.this.model.getResultTypedModel().setValue(
            typedButton.isSelected());
      }
    });

    final JPanel objectTypePanel = new JPanel(new GridDialogLayout(2, false));
    // The object type list is fixed from the configuration at construction and drawn through the
    // object type UI renderer.
    objectTypeCombo = new JComboBox<>(configuration.getObjectTypes());
    @SuppressWarnings("rawtypes")
    final IObjectUi objectUi = new CadenzaObjectTypeUi();
    objectTypeCombo.setRenderer(new ObjectUiListCellRenderer(objectUi));
    objectTypePanel.add(new JLabel("Objekttyp:"), -1); //$NON-NLS-1$
    // One layout data object, set to fill horizontally, is reused for both combos.
    final GridDialogLayoutData fillHorizontalData = new GridDialogLayoutData();
    fillHorizontalData.setHorizontalAlignment(GridAlignment.FILL);
    objectTypePanel.add(objectTypeCombo, fillHorizontalData);

    dataSourceCombo = new JComboBox<String>();
    objectTypePanel.add(new JLabel("Attribut-Zuordnung:"), -1); //$NON-NLS-1$
    objectTypePanel.add(dataSourceCombo, fillHorizontalData);

    // The combos are indented so they appear grouped under the typed button.
    final GridDialogLayoutData insettedLayoutData = new GridDialogLayoutData();
    insettedLayoutData.setHorizontalIndent(IndentedHeaderPanel.HORIZONTAL_INDENT);
    mainPanel.add(objectTypePanel, insettedLayoutData);

    objectTypeCombo.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // The selected item is null when the combo has no selection, which clears the model's
        // object type.
        final ICadenzaObjectType objectType = (ICadenzaObjectType) objectTypeCombo.getSelectedItem();
        model.setSelectedObjectType(objectType);
      }
    });
    dataSourceCombo.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // A null selection, for example while the combo is empty, clears the model's data source
        // name.
        final String dataSourceName = (String) dataSourceCombo.getSelectedItem();
        model.getDataSourceSelectionModel().setDataSourceName(dataSourceName);
      }
    });
    model.getResultTypedModel().addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updateResultTyped();
      }
    });

    // Syncs the buttons and the enabled state with the model before any change event arrives.
    updateResultTyped();

    model.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updateObjectTypeCombo();
      }
    });
    model.getDataSourceSelectionModel().addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updateDataSourceCombo();
      }
    });

    // Initial fill of both combos from the model's current type and data source.
    updateObjectTypeCombo();
  }

  /**
   * Setting the buttons here fires the typed button's change listener, which writes the same flag
   * back to the model.
   */
  private void updateResultTyped() {
    final boolean resultTyped = model.getResultTypedModel().getValue();
    untypedButton.setSelected(!resultTyped);
    typedButton.setSelected(resultTyped);
    objectTypeCombo.setEnabled(resultTyped);
    dataSourceCombo.setEnabled(resultTyped);
  }

  /**
   * Selects the model's type, then rebuilds the data source list from that type's mapping map;
   * with no type the list stays empty.
   */
  private void updateObjectTypeCombo() {
    final ICadenzaObjectType objectType = model.getSelectedObjectType();
    objectTypeCombo.setSelectedItem(objectType);
    dataSourceCombo.removeAllItems();
    if (objectType != null) {
      final String[] dataSourceNames = objectType
          .getAttributeList()
          .getDataSourceMappingMap()
          .getDataSourceNames();
      for (final String element : dataSourceNames) {
        dataSourceCombo.addItem(element);
      }
    }
    // Runs after the refill so the model's data source name is matched against the new items.
    updateDataSourceCombo();
  }

  private void updateDataSourceCombo() {
    final String dataSourceName = model.getDataSourceSelectionModel().getDataSourceName();
    dataSourceCombo.setSelectedItem(dataSourceName);
  }

  public JComponent getContent() {
    return mainPanel;
  }

  /**
   * Focus goes to the object type combo, the first input under the typed choice.
   */
  public void requestFocus() {
    objectTypeCombo.requestFocus();
  }
}
