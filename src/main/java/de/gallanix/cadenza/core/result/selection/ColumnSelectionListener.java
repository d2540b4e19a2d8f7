package de.gallanix.cadenza.core.result.selection;

import javax.swing.event.ListSelectionListener;

/**
 * Listen for selection events on columns of an ITableResult.
 */
public interface ColumnSelectionListener extends ListSelectionListener {}
