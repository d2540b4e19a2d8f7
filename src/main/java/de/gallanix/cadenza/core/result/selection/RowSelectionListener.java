package de.gallanix.cadenza.core.result.selection;

import javax.swing.event.ListSelectionListener;

/**
 * Listen for selection events on rows of an ITableResult.
 */
public interface RowSelectionListener extends ListSelectionListener {}
