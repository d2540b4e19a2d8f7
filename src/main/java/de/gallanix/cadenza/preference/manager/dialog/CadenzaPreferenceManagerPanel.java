/*
 * Master–detail view for preference pages, with a single-selection list on the left of a split
 * pane and a detail panel on the right. Selecting a list entry rebuilds the detail panel, with the
 * page title as an enlarged bold header and the page content in a scroll pane. Each entry wraps a
 * page together with its lazily created content, so switching between entries reuses the same
 * component. The list keeps the order of addEditorView calls, and getPages returns pages in that
 * order.
 */
package de.gallanix.cadenza.preference.manager.dialog;

import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferenceEditorView;
import de.gallanix.lib.gui.LazilyDividingSplitPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.swing.dialog.userdialog.IBasicDialogPage;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.list.TypeSafeListModel;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

public class CadenzaPreferenceManagerPanel {

  private final TypeSafeListModel<DialogPageWithContent> editorListModel;
  private final JSplitPane splitPane = new LazilyDividingSplitPane(JSplitPane.HORIZONTAL_SPLIT);

  private final JList editorList;
  private JPanel detailPanel;

  public CadenzaPreferenceManagerPanel() {
    editorListModel = new TypeSafeListModel<DialogPageWithContent>();
    editorList = new JList<DialogPageWithContent>(editorListModel);
    editorList.setCellRenderer(new ObjectUiListCellRenderer(new DialogPageWithContentObjectUi()));
    editorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    final JScrollPane scrollPane = new JScrollPane(editorList);
    splitPane.setLeftComponent(scrollPane);
    // Runs before any entry exists, to create and install the empty detail panel so the split pane
    // has its right side from the start.
    updateDetailPanel();
    splitPane.setDividerLocation(0.25);
    editorList.addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        updateDetailPanel();
      }
    });
  }

  public JComponent getContent() {
    return splitPane;
  }

  public void addEditorView(final ICadenzaPreferenceEditorView editorView) {
    final IBasicDialogPage dialogPage = new CadenzaPreferenceDialogPage(editorView);
    editorListModel.addElement(new DialogPageWithContent(dialogPage));
    // Selecting the new entry fires the selection listener, so the detail panel switches to the
    // page just added.
    editorList.setSelectedIndex(editorListModel.getSize() - 1);
  }

  private void updateDetailPanel() {
    final DialogPageWithContent selectedView = (DialogPageWithContent) editorList.getSelectedValue();
    // The detail panel is created once and reused; later updates only replace its children.
    if (detailPanel == null) {
      detailPanel = new JPanel(LayoutUtilities.createDefaultBorderLayout());
      detailPanel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
      detailPanel.setPreferredSize(new Dimension(400, 250));
      splitPane.setRightComponent(detailPanel);
    }
    // The panel is cleared on every selection change, and with no selection it stays empty.
    detailPanel.removeAll();
    if (selectedView != null) {
      final JLabel title = new JLabel(selectedView.getPage().getTitle());
      final Font font = title.getFont();
      // For example, a 12-point label font becomes a 14-point bold header.
      final Font headerFont = font.deriveFont(font.getSize() + 2.0f).deriveFont(Font.BOLD);
      title.setFont(headerFont);
      detailPanel.add(title, BorderLayout.NORTH);
      final JComponent content = selectedView.getContent();
      content.setBorder(LayoutUtilities.getDefaultEmptyBorder());
      // The same cached content is added again on each selection, wrapped in a new scroll pane.
      detailPanel.add(new JScrollPane(content), BorderLayout.CENTER);
      detailPanel.revalidate();
    }
  }

  public IBasicDialogPage[] getPages() {
    final IBasicDialogPage[] pages = new IBasicDialogPage[editorListModel.getSize()];
    // Pages come in list order, which is the order the entries were added.
    for (int i = 0; i < editorListModel.getSize(); i++) {
      pages[i] = editorListModel.getElementAt(i).getPage();
    }
    return pages;
  }
}
