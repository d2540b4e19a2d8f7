/*
 * Builds a view of a DefaultDialogComponentContainerModel: a header row of column titles above a
 * scroll pane holding the model's components, with add and remove buttons beside them. The buttons
 * only call the model. Whenever the model reports a change, updateGui clears the component and
 * header panels and rebuilds them from the model's factory and current components. The constructor
 * builds the content once, and getContent returns the panel to embed.
 */
package de.gallanix.lib.gui.container;

import de.gallanix.lib.gui.GuiUtilities;
import de.gallanix.lib.gui.border.ThinRaisedBorder;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.color.SwingColors;
import net.gallanix.commons.swing.dialog.BasicDialogResources;
import net.gallanix.commons.swing.layout.grid.EndOfLineMarkerComponent;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

/**
 * Components arranged vertically. A component can be added to this container by pressing the add button, respectively the last
 * component can be removed by pressing the remove button. The components are arranged by a <code>GridDialogLayout</code>.
 */
public class DefaultDialogComponentContainer {

  private final JPanel componentPanel = new JPanel();
  private final JPanel content = new JPanel();
  private final JPanel headerPanel = new JPanel();

  private final Dimension preferredSize;

  private final JScrollPane scrollPane = new JScrollPane(componentPanel);
  private final DefaultDialogComponentContainerModel model;

  /** enabled == (number-of-components > 0) */
  private JButton removeButton;

  public DefaultDialogComponentContainer(DefaultDialogComponentContainerModel model, Dimension preferredScrollBarSize) {
    this.model = model;
    // The view refreshes from the model only through this listener.
    model.addChangeListener(new IChangeListener() {
      public void stateChanged() {
        updateGui();
      }
    });
    this.preferredSize = preferredScrollBarSize;
    componentPanel.setBorder(LayoutUtilities.createEmptyComponentBorder());
    componentPanel.setBackground(SwingColors.getTextAreaBackgroundColor());
    initGui();
  }

  private void initGui() {
    scrollPane.setPreferredSize(preferredSize);
    
    // Two columns: the header and an end-of-line marker form the first row, and the scroll pane
    // and button panel form the second, so the header sits above the scroll pane at the same
    // width.
    GridDialogLayout gridDialogLayout = new GridDialogLayout(2, false);
    gridDialogLayout.setVerticalSpacing(0);
    gridDialogLayout.setHorizontalSpacing(0);
    this.content.setLayout(gridDialogLayout);

    this.content.add(headerPanel, GridDialogLayoutData.FILL_HORIZONTAL);
    this.content.add(new EndOfLineMarkerComponent());
    this.content.add(scrollPane, GridDialogLayoutData.FILL_BOTH);
    // createButtonPanel must run before updateGui, because updateGui calls setEnabled on
    // removeButton.
    this.content.add(createButtonPanel(), GridDialogLayoutData.FILL_VERTICAL);
    updateGui();
  }

  private synchronized void updateGui() {
    // Rows are rebuilt from scratch on every change rather than updated in place.
    this.componentPanel.removeAll();
    IDialogComponentFactory factory = model.getFactory();
    // Without a factory the component panel stays empty, and the header and remove button keep
    // their previous state.
    if (factory == null) {
      return;
    }
    // The row panel and the header use the same factory column count, so the header labels line up
    // with the row columns.
    this.componentPanel.setLayout(new GridDialogLayout(factory.getLayoutColumnCount(), true));
    IDialogComponent[] components = model.getComponents();
    this.removeButton.setEnabled(components.length > 0);
    for (int i = 0; i < components.length; i++) {
      components[i].fillInto(componentPanel, factory.getLayoutColumnCount());
    }
    this.headerPanel.removeAll();
    initHeaderPanel(factory, this.headerPanel);
    // Both panels are revalidated after rebuilding so their new children are laid out and painted.
    GuiUtilities.revalidateTree(componentPanel);
    GuiUtilities.revalidateTree(headerPanel);
  }

  private void initHeaderPanel(IDialogComponentFactory factory, JPanel headerPanel) {
    // small layout variant
    GridDialogLayout layout = new GridDialogLayout(factory.getLayoutColumnCount(), true);
    // Zero horizontal spacing lets the header labels with raised borders sit edge to edge.
    layout.setHorizontalSpacing(0);
    headerPanel.setLayout(layout);

    String[] labels = factory.getColumnHeaders();
    for (int i = 0; i < labels.length; i++) {
      headerPanel.add(createHeaderLabel(labels[i]), GridDialogLayoutData.FILL_HORIZONTAL);
    }
  }

  private static JLabel createHeaderLabel(String text) {
    JLabel label = new JLabel(text);
    label.setHorizontalAlignment(SwingConstants.CENTER);
    label.setBorder(new ThinRaisedBorder());
    return label;
  }

  private Component createButtonPanel() {
    final JButton addButton = new JButton(new AbstractAction(BasicDialogResources.MORE_TEXT_PLAIN) {
      public void actionPerformed(ActionEvent e) {
        // This only tells the model; the panels are rebuilt once the model reports its change.
        DefaultDialogComponentContainer.this.model.addNewComponent();
      }
    });
    this.removeButton = new JButton(new AbstractAction(BasicDialogResources.LESS_TEXT_PLAIN) {
      public void actionPerformed(ActionEvent e) {
        DefaultDialogComponentContainer.this.model.removeLastComponent();
      }
    });
    return LayoutUtilities.buildVerticalButtonPanel(new Component[] { addButton, removeButton });
  }

  /**
   * @return The component which contains the list of components.
   */
  public Component getContent() {
    return this.content;
  }

}
