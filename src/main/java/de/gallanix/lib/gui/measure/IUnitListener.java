package de.gallanix.lib.gui.measure;

import de.gallanix.lib.basics.measure.Unit;

/**
 * Handles changes in user selected measurement {@linkplain Unit unit}. 
 * 
 * @see UnitView
 *
 */
public interface IUnitListener {

    /**
     * @param oldValue Selected unit prior to this change.
     * @param newValue Selected unit currently.
     */
    public void unitChanged(Unit oldValue, Unit newValue);
}
