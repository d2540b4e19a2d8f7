package de.gallanix.lib.tools;

import de.gallanix.lib.gui.resources.LibGuiResources;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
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

/**
 * Klasse, die zum Kopieren von Daten über die Systemzwischenablage aus oder in eine Swing-Tabelle benutzt werden kann.
 * Man benutzt dazu die Methoden.
 * 			<code>public static Action addCopyAction (JTable table, boolean allColumns)</code> und
 *			<code>public static DefaultTableModel createTableFromClipboard() </code>
 */
public class ClipboardTools {
  private static final String EMPTY_STRING = "";

  private static final Logger logger = Logging.getLogger(ClipboardTools.class);

  /**
   * Methode, um eine Swing JTable das Copy verfahren zu ermoeglichen. Dabei werden bei
   * allColumns=true alle Spalten, sonst nur die selektierten Spalten kopiert.
   */
  @SuppressWarnings("serial")
  public static Action addCopyAction(final JTable table, final boolean allColumns) {
    // The last argument false binds Ctrl+C to key press, not release.
    final KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK,
      false);
    Action copyAction;
    // If building the labelled action throws SecurityException, a fallback named Copy that only
    // beeps is installed instead.
    try {
      copyAction = new AbstractAction(LibGuiResources.getInstance().getString(
        "ClipboardTools.copy")) {
        public void actionPerformed(ActionEvent e) {
          int[] selectedRowIndices = null;
          int selectedRowCount = table.getSelectedRowCount();
          // With no row selected the indices stay null, which copyToSystemClipboard treats as all
          // rows.
          if (selectedRowCount != 0) {
            selectedRowIndices = table.getSelectedRows();
          }
          int[] selectedColumnIndices;
          if (allColumns) {
            int columnCount = table.getColumnCount();
            selectedColumnIndices = new int[columnCount];
            for (int i = 0; i < columnCount; i++) {
              selectedColumnIndices[i] = i;
            }
          } else {
            selectedColumnIndices = table.getSelectedColumns();
          }
          ClipboardTools.copyToSystemClipboard(table.getModel(), selectedRowIndices,
            selectedColumnIndices);
        }
      };
    } catch (SecurityException ex) {
      logger.error("Kein Zugriff auf System-Zwischenablage");
      copyAction = new AbstractAction("Copy") {
        public void actionPerformed(ActionEvent e) {
          Toolkit.getDefaultToolkit().beep();
        }
      };
    }
    // This replaces any earlier Ctrl+C binding in the table's focused input map.
    table.getInputMap().put(copy, "Copy");
    table.getActionMap().put("Copy", copyAction);
    return copyAction;
  }

  /**
   * Methode, um in einem TableModel einzelne Rows und die angegebenen Columns in den Systemzwischenspeicher
   * mit Hilfe der Tabulatoren und Return als Trenner zu kopieren
   *
   * @param selectedRowIndices
   *          Wenn null, werden alle Rows genommen, ansonsten wird ueber selectedRowIndices iteriert
   */
  public static void copyToSystemClipboard(TableModel tableModel, int[] selectedRowIndices,
    int[] selectedColumnIndices) {
    Clipboard systemClip = Toolkit.getDefaultToolkit().getSystemClipboard();

    // Null row indices mean every row of the model, in model order.
    int selectedRowCount = (selectedRowIndices == null) ? tableModel.getRowCount()
      : selectedRowIndices.length;
    int columnCount = selectedColumnIndices.length;

    StringBuffer sb = new StringBuffer();
    for (int rowIndex = 0; rowIndex < selectedRowCount; rowIndex++) {
      for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
        if (selectedRowIndices != null) {
          // append(Object) writes a null cell as "null".
          sb.append(tableModel.getValueAt(selectedRowIndices[rowIndex],
            selectedColumnIndices[columnIndex]));
        } else {
          sb.append(tableModel.getValueAt(rowIndex, selectedColumnIndices[columnIndex]));
        }
        // Tabs go only between cells, and every row ends with a newline: 2x2 cells give
        // "a\tb\nc\td\n".
        if (columnIndex < columnCount - 1) {
          sb.append("\t");
        }
      }
      sb.append("\n");
    }
    StringSelection stsel = new StringSelection (sb.toString());
    systemClip.setContents(stsel,stsel);
  }

  /**
   * Methode, um eine Tabelle aus dem Systemzwischenspeicher zu erzeugen.
   * Nutzt dabei die Daten, deren Spalten und Reihen durch Tabulatoren bzw. Return (\t, \n)
   * getrennt sind.
   *
   * Anmerkung: 	Um einen Zugriff auf den Systemzwischenspeicher zu ermoeglichen, muss der ausführende Benutzer
   *				Leseberechtigungen fuer den Zwischenspeicher besitzen.
   */

  public static DefaultTableModel createTableFromClipboard() {
    DefaultTableModel tm = null;

    try {
      Clipboard systemClip = Toolkit.getDefaultToolkit().getSystemClipboard();
      // Non-text content throws UnsupportedFlavorException, which is logged below and leaves the
      // result null.
      String trstring = (String) systemClip.getContents(null).getTransferData(DataFlavor.stringFlavor);
      if (trstring == null) { return null; }

      String token = EMPTY_STRING;
      Vector cols = new Vector();

      // '\n' ends a row and '\t' ends a cell; a '\r' stays part of the cell text.
      for (int i = 0; i < trstring.length(); i++) {
        if (trstring.charAt(i) == '\n') {
          cols.add(token);
          if (tm == null) {
            // The first row fixes the column count, and DefaultTableModel cuts or pads later rows
            // to that width.
            tm = new DefaultTableModel(0, cols.size());
          }
          tm.addRow(cols);
          cols = new Vector();
          token = EMPTY_STRING;
        } else if (trstring.charAt(i) == '\t') {
          cols.add(token);
          token = EMPTY_STRING;
        } else {
          token = token + trstring.charAt(i);
        }
      }
      // Text without a final newline still gives a last row, and a final newline adds no empty
      // row: "a\tb\nc" gives two rows.
      if (!token.equals(EMPTY_STRING) || !cols.isEmpty()) {
        cols.add(token);
        if (tm == null) {
          tm = new DefaultTableModel(0, cols.size());
        }
        tm.addRow(cols);
      }
    }
    catch (SecurityException e) {
      logger.error("Kein Zugriff auf System-Zwischenablage");
    } catch (IOException e) {
      logger.error("Kein Zugriff auf System-Zwischenablage");
    } catch (UnsupportedFlavorException e) {
      logger.error("Kein Zugriff auf System-Zwischenablage");
    }

    // The result is null for empty text or when reading the clipboard failed.
    return tm;
  }
}
