package de.gallanix.lib.gui.measure;

import de.gallanix.lib.basics.measure.Unit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.util.CollectionUtilities;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IClosure;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.events.ICheckInputValidListener;

/**
 * Combo box of units that notifies listeners with both the old and the new unit whenever the
 * selection really changes.
 */
public class UnitView implements IComponentContainer {

  private final JComboBox component;
  private final Collection<IUnitListener> listeners = new ArrayList<IUnitListener>();
  private Unit lastSelectedUnit;

  public UnitView() {
    this(Unit.CENTIMETER);
  }

  public UnitView(Unit selectedUnit) {
    this(Unit.getAll(), selectedUnit);
  }

  public UnitView(Unit[] shownUnits, Unit selectedUnit) {
    // The selected unit must be one of the shown units.
    Ensure.ensureArgumentArrayContains("selected unit not in allowed units: " + selectedUnit, shownUnits, selectedUnit);
    this.component = new JComboBox<Unit>(shownUnits);
    // The initial selection fires no event because no listeners are registered yet. It does record
    // lastSelectedUnit.
    setSelectedUnit(selectedUnit);
    this.component.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Routing user picks through setSelectedUnit keeps lastSelectedUnit current, so listeners
        // get the previous unit.
        setSelectedUnit(getSelectedUnit());
      }
    });
  }

  public void addCheckInputValidListener(ICheckInputValidListener listener) {
    this.component.addActionListener(listener);
  }

  public synchronized void addUnitListener(IUnitListener listener) {
    listeners.add(listener);
  }

  private synchronized void fireUnitChangedEvent(final Unit oldValue, final Unit newValue) {
    CollectionUtilities.forAllDo(listeners, new IClosure<IUnitListener>() {
      @Override
      public void execute(IUnitListener each) {
        each.unitChanged(oldValue, newValue);
      }
    });
  }

  @Override
  public JComponent getContent() {
    return component;
  }

  public Unit getSelectedUnit() {
    return (Unit) component.getSelectedItem();
  }

  public synchronized void removeUnitListener(IUnitListener listener) {
    listeners.remove(listener);
  }

  public synchronized void setSelectedUnit(Unit selectedUnit) {
    Unit actualUnit = this.lastSelectedUnit;
    // Compares by identity. Reselecting the same unit fires nothing, which also stops a loop when
    // setSelectedItem triggers the action listener below.
    if (actualUnit == selectedUnit) {
      return;
    }

    this.lastSelectedUnit = selectedUnit;
    // This triggers the combo's action listener, which calls back here. That call returns early
    // because lastSelectedUnit already matches.
    component.setSelectedItem(selectedUnit);
    fireUnitChangedEvent(actualUnit, selectedUnit);
  }
}
