/*
 * Moves tabular text between Swing tables and the system clipboard. addCopyAction binds Ctrl+C on
 * a JTable to an action that gathers the selected rows and either the selected or all columns.
 * copyToSystemClipboard joins the model values with tabs and newlines, and writeToSystemClipboard
 * stores the text. The other way, readStringFromSystemClipboard fetches plain text and
 * createTableFromClipboard splits it on the same separators into a DefaultTableModel. It logs
 * security and I/O failures and returns whatever it built, possibly null.
 */
package de.gallanix.lib.tools;

import de.gallanix.lib.gui.resources.LibGuiResources;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class ClipboardUtilities
{

  private static final String EMPTY_STRING = "";

  private static final Logger logger = Logging.getLogger(ClipboardUtilities.class);

  /**
   * Add CTRL+C fuction to the specified table.
   */
  public static Action addCopyAction(final JTable table, final boolean allColumns)
  {
    // Ctrl+C, triggered on key press rather than release.
    final KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false);
    // Identifying the copy KeyStroke user can modify this to copy on some
    // other Key

    Action copyAction;

    try
    {
      // The label comes from the resource bundle. If building this action raises
      // SecurityException, a fallback "Copy" action that only beeps is bound instead.
      copyAction = new AbstractAction(LibGuiResources.getInstance().getString("ClipboardTools.copy"))
      {

        public void actionPerformed(final ActionEvent ae)
        {
          final int selectedRowCount = table.getSelectedRowCount();
          int[] selectedRows = null;
          // With no selection, rows stays null, and copyToSystemClipboard then copies every row.
          if (selectedRowCount != 0)
          {
            selectedRows = table.getSelectedRows();
          }
          final int[] selectedColumns;
          // allColumns ignores the column selection and uses indices 0 to count-1.
          if (allColumns)
          {
            final int columnCount = table.getColumnCount();
            selectedColumns = new int[columnCount];
            for (int i = 0; i < columnCount; i++)
            {
              selectedColumns[i] = i;
            }
          }
          else
          {
            selectedColumns = table.getSelectedColumns();
          }
          ClipboardUtilities.copyToSystemClipboard(table.getModel(), selectedRows, selectedColumns);
        }
      };
    }
    catch (final SecurityException ex)
    {
      ClipboardUtilities.logger.error("Kein Zugriff auf System-Zwischenablage");

      copyAction = new AbstractAction("Copy")
      {

        public void actionPerformed(final ActionEvent ae)
        {
          Toolkit.getDefaultToolkit().beep();
        }
      };
    }
    // getInputMap() is the WHEN_FOCUSED map, so the shortcut only works while the table has focus.
    table.getInputMap().put(copy, "Copy");
    table.getActionMap().put("Copy", copyAction);
    return copyAction;
  }

  /**
   * Copies the given cells as text, separated by tabs and newlines, to the
   * system clipboard. If rows is null, all rows are copied.
   */
  public static void copyToSystemClipboard(TableModel model, int[] rows, int[] columns)
  {
    // Null rows means model rows 0..n-1 in order; otherwise only the listed indices.
    final int rowCount = rows==null? model.getRowCount(): rows.length;
    final int colCount = columns.length;

    final StringBuffer sbf = new StringBuffer();

    // Tabs go between cells and a newline after every row, including the last. Rows {0} and
    // columns {0,2} over a,b,c give "a\tc\n"; null cells append as "null".
    for (int row = 0; row < rowCount; ++row)
    {
      for (int col = 0; col < colCount; ++col)
      {
        if (rows!=null)
          sbf.append(model.getValueAt(rows[row], columns[col]));
        else 
          sbf.append(model.getValueAt(row, columns[col]));
        if (col < colCount - 1)
        {
          sbf.append("\t");
        }
      }
      sbf.append("\n");
    }

    final String result = sbf.toString();

    ClipboardUtilities.writeToSystemClipboard(result);
  }

  /**
   * Write a String to the System-Clipboard
   */
  public static void writeToSystemClipboard(final String str)
  {
    final StringSelection ss = new StringSelection(str);
    final Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    // StringSelection also serves as the clipboard owner.
    systemClipboard.setContents(ss, ss);
  }

  public static DefaultTableModel createTableFromClipboard()
  {
    DefaultTableModel result = null;
    String text;
    try
    {
      text = ClipboardUtilities.readStringFromSystemClipboard();
      // Null when the clipboard is empty or holds no text.
      if (text == null)
      {
        return null;
      }

      // convert String to TableModel
      String element = ClipboardUtilities.EMPTY_STRING;
      Vector cols = new Vector();
      for (int i = 0; i < text.length(); i++)
      {
        // A newline ends both cell and row, and a tab ends a cell. Carriage returns are not
        // separators and stay in the text. The first finished row fixes the model's column count,
        // and DefaultTableModel fits later rows to it. For "a\tb\nc\n" this gives 2 columns with
        // rows [a,b] and [c,null].
        if (text.charAt(i) == '\n')
        {
          cols.add(element);
          if (result == null)
          {
            result = new DefaultTableModel(0, cols.size());
          }
          result.addRow(cols);
          cols = new Vector();
          element = ClipboardUtilities.EMPTY_STRING;
        }
        else if (text.charAt(i) == '\t')
        {
          cols.add(element);
          element = ClipboardUtilities.EMPTY_STRING;
        }
        else
        {
          element += text.charAt(i);
        }
      }
      // Text after the last newline still forms a final row. A trailing newline adds no empty row.
      if (element.length() > 0 || !cols.isEmpty())
      {
        cols.add(element);
        if (result == null)
        {
          result = new DefaultTableModel(0, cols.size());
        }
        result.addRow(cols);
      }
    }
    catch (final SecurityException ex)
    {
      ClipboardUtilities.logger.error("Kein Zugriff auf System-Zwischenablage");
    }
    catch (final IOException ex)
    {
      ClipboardUtilities.logger.error("Kein Zugriff auf System-Zwischenablage");
    }
    return result;
  }

  public static String readStringFromSystemClipboard() throws IOException
  {

    final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
    // Reading happens while holding the clipboard object's monitor.
    synchronized (clipboard)
    {
      String text = null;
      final Transferable t = clipboard.getContents(null);
      if (t == null)
      {
        return null;
      }
      // Only string content is read; anything else returns null.
      if (t.isDataFlavorSupported(DataFlavor.stringFlavor))
      {
        try
        {
          text = (String)t.getTransferData(DataFlavor.stringFlavor);
        }
        catch (final UnsupportedFlavorException ufe)
        {
          // Kann nicht essentiell sein.
          throw new UnreachableCodeReachedException("ab, cd");
        }
        return text;
      }
    }
    return null;
  }
}
