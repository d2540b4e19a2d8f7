/*
 * Dialog page showing the model's tree table of objects and documents, opening the selected
 * document through DocumentViewer. createContent builds the table and wires listeners: a double
 * click and a button both call showDocument, and selection changes enable the button only while a
 * document leaf is selected. getSelectedDocument maps the selected row back to its node, so it
 * relies on the table field that createContent sets.
 */
package de.gallanix.lfu.media.archive.view;

import de.gallanix.lfu.media.archive.DocumentInfo;
import de.gallanix.lfu.media.archive.MediaArchiveModel;
import de.gallanix.lfu.media.archive.db.DocumentViewer;
import de.gallanix.lfu.media.archive.table.MediaArchiveDocumentNode;
import de.gallanix.lib.common.model.treetable.TreeTableModel;
import de.gallanix.lib.gui.table.JTreeTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.TreePath;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class MediaArchiveDialogPage extends AbstractDialogPage {

  private static final String TITLE = "Medienarchiv"; //$NON-NLS-1$
  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage("W\u00e4hlen Sie bitte ein Dokument aus."); //$NON-NLS-1$

  private MediaArchiveModel mediaArchiveModel;

  private JTreeTable table;

  public MediaArchiveDialogPage(MediaArchiveModel mediaArchiveModel) {
    super(DEFAULT_MESSAGE);
    this.mediaArchiveModel = mediaArchiveModel;
  }

  @Override
  public JComponent createContent() {
    TreeTableModel wizardTable = mediaArchiveModel.createWizardTable();
    // A null model yields a message label instead; the table and its listeners are then never
    // created.
    if (wizardTable == null) {
      return new JLabel("Es wurden keine Objekte gefunden.", SwingConstants.CENTER); //$NON-NLS-1$
    }

    JPanel tablePanel = new JPanel(new BorderLayout());
    table = new JTreeTable(wizardTable);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Preselects the first row; this happens before the selection listener is attached, so the
    // button stays disabled at start.
    table.getSelectionModel().setSelectionInterval(0, 0);

    table.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent me) {
        // Only double clicks act; showDocument ignores rows that are not document leaves.
        if (me.getClickCount() == 2) {
          showDocument();
        }
      }
    });

    tablePanel.add(new JScrollPane(table), BorderLayout.CENTER);

    final JButton button = new JButton("Zeige Dokument in Browser"); //$NON-NLS-1$
    // Starts disabled; the listener below turns it on only when the selection resolves to a
    // document.
    button.setEnabled(false);
    table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        button.setEnabled(getSelectedDocument() != null);
      }
    });
    tablePanel.add(button, BorderLayout.SOUTH);
    button.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        showDocument();
      }
    });

    return tablePanel;
  }

  private void showDocument() {
    DocumentInfo selectedDocument = getSelectedDocument();
    if (selectedDocument != null) {
      DocumentViewer.showDocument(selectedDocument);
    }
  }

  private DocumentInfo getSelectedDocument() {
    int selectedRow = table.getSelectedRow();
    // The row index is mapped to a tree path through the table's tree, since rows shift as nodes
    // expand and collapse; no path means nothing usable is selected.
    TreePath path = table.getTree().getPathForRow(selectedRow);
    if (path == null) {
      return null;
    }

    Object selectedNode = path.getLastPathComponent();
    // Object and root rows fall through to null, so only leaves count as documents.
    if (selectedNode instanceof MediaArchiveDocumentNode) {
      MediaArchiveDocumentNode documentNode = (MediaArchiveDocumentNode) selectedNode;
      return documentNode.getDocumentInfo();
    }
    return null;
  }

  public IBasicMessage createCurrentMessage() {
    // The prompt message is constant and does not change with the selection.
    return DEFAULT_MESSAGE;
  }

  public String getTitle() {
    return TITLE;
  }
}
