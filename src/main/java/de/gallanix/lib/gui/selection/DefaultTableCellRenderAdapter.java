/*
 * Wraps one table cell renderer and an optional editor as a DefaultRenderer, and hands the same
 * pair back for every column.
 */
package de.gallanix.lib.gui.selection;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class DefaultTableCellRenderAdapter extends DefaultRenderer {
	private final TableCellRenderer renderer;
	private final TableCellEditor editor;

	public DefaultTableCellRenderAdapter(final TableCellRenderer renderer) {
		// No editor is given, so getEditor returns null.
		this(renderer, null);
	}

	public DefaultTableCellRenderAdapter(final TableCellRenderer renderer,
			final TableCellEditor editor) {
		this.renderer = renderer;
		this.editor = editor;
	}

	/**
	 * The column index is ignored.
	 */
	@Override
	public TableCellEditor getEditor(int columnIndex) {
		return editor;
	}

	@Override
	public TableCellRenderer getRenderer(int columnIndex) {
		return renderer;
	}

}
