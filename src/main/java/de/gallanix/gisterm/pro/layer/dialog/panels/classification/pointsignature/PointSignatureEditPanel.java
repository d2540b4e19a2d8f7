/*
 * Builds the point signature editor. A type selector sits in a header above a CardLayout that
 * holds one style panel per type, and the preview is placed to the right. Choosing a type in the
 * selector writes it into the model. Every model change then runs updateView, which syncs the
 * selector and shows the card for the model's type.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.gis.gisterm.map.layer.feature.PointSignatureType;
import de.gallanix.gis.gisterm.pro.map.layer.feature.marker.PointSignatureTypeSelectionComponent;
import de.gallanix.lib.gui.layout.IndentedHeaderPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.component.IComponentContainer;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class PointSignatureEditPanel {
  private final PointSignatureEditModel model;
  private final JComponent content;
  private final PointSignatureTypeSelectionComponent pointSignatureTypeSelectionComponent;
  private final CardLayout cardLayout;
  private final JPanel cardPanel;

  public PointSignatureEditPanel(PointSignatureEditModel model, IImagedSignatureEditConfiguration configuration, IComponentContainer previewPanel) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(configuration);
    Ensure.ensureArgumentNotNull(previewPanel);
    this.model = model;

    // Takes the types from the same factory method that builds the cards, so every selectable type
    // has a card.
    PointSignatureType[] signatureTypes = PointSignatureStylePanelFactory.getPointSignatureTypes(configuration);
    pointSignatureTypeSelectionComponent = new PointSignatureTypeSelectionComponent(signatureTypes);
    pointSignatureTypeSelectionComponent.addMarkerStyleChangeListener(new ItemListener() {
      @Override
      public void itemStateChanged(ItemEvent e) {
        PointSignatureEditPanel.this.model.setPointSignatureType(pointSignatureTypeSelectionComponent.getPointSignatureType());
      }
    });

    final PointSignatureStylePanel[] stylePanels = PointSignatureStylePanelFactory.createStylePanels(model, configuration);

    // Create card panel with specific properties for each pointSignatureTypes.
    cardLayout = new CardLayout();
    cardPanel = new JPanel(cardLayout);
    for (PointSignatureStylePanel element : stylePanels) {
      PointSignatureType pointSignatureType = element.getPointSignatureType();
      // Cards are registered under the type's key as a string. updateView derives the same string
      // through getCardPanelKey to switch cards.
      cardPanel.add(element.getContent(), getCardPanelKey(pointSignatureType));
    }

    JPanel headerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    headerPanel.add(pointSignatureTypeSelectionComponent.getLabel());
    headerPanel.add(pointSignatureTypeSelectionComponent.getContent());

    JPanel panel = new JPanel(new BorderLayout(LayoutUtilities.getComponentSpacing(), LayoutUtilities.getComponentGroupsSpacing()));
    panel.add(headerPanel, BorderLayout.NORTH);
    panel.add(cardPanel, BorderLayout.CENTER);

    JPanel mainPanel = new JPanel(new BorderLayout(LayoutUtilities.getComponentGroupsSpacing(), LayoutUtilities.getComponentGroupsSpacing()));
    mainPanel.add(new IndentedHeaderPanel("Einstellungen:", panel), BorderLayout.CENTER); //$NON-NLS-1$
    mainPanel.add(previewPanel.getContent(), BorderLayout.EAST);
    this.content = mainPanel;

    // Shows the model's initial type before the listener is added, so the first card is correct
    // without any model event.
    updateView();
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        updateView();
      }
    });
  }

  private String getCardPanelKey(PointSignatureType pointSignatureType) {
    return String.valueOf(pointSignatureType.getKey());
  }

  private void updateView() {
    pointSignatureTypeSelectionComponent.setSelectedPointSignatureType(model.getPointSignatureType());
    // If a type had no card, CardLayout.show would leave the current card in place.
    cardLayout.show(cardPanel, getCardPanelKey(model.getPointSignatureType()));
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * Focus goes to the type selector, the first control in the editor.
   */
  public void requestFocus() {
    pointSignatureTypeSelectionComponent.requestFocus();
  }

}
